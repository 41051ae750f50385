package app.ads2;

import android.app.Activity;

public interface InterstitialLoader {
    void showInterstitial(Activity activity, String ad, boolean showClose);
    void loadInterstitial(Activity activity, String cacheKey);

    /** Loads the ad of the code for a later show (the callers' name). */
    default void preload(Activity activity, String adCode, boolean interstitial) {
        loadInterstitial(activity, adCode);
    }
}
