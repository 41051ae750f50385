package listener;

/**
 * What the floating ad entry reports: shown and clicked (each answers whether it handled the event) and
 * dismissed. Every member does nothing by default; a listener writes the ones it needs.
 */
public abstract class SimpleListener {
    public boolean onShow(String adId) {
        return false;
    }

    public boolean onClick(String adId) {
        return false;
    }

    public void onDismiss() {
    }
}
