package ad.tracking;

/**
 * Answer of a reward dialog ad: the key of the button the user chose.
 */
public interface NativeAdCallback {
    void onResult(String result);
}
