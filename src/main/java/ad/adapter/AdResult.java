package ad.adapter;

/**
 * Holds the network's ad object of one load, handed from an adapter's load to its show (and kept by the
 * FeedAdLoader cache between a preload and the show). BiddingInfo keys its bidding data on this holder.
 */
public class AdResult<T> {
    private T ad;

    public T getAd() {
        return ad;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public void setValue(T ad) {
        this.ad = ad;
    }

    public Object getData() {
        return ad;
    }
}
