package app.ads2;

import android.app.Activity;

public interface InterstitialLoader {
    void showInterstitial(Activity activity, String ad, boolean showClose);
    void loadInterstitial(Activity activity, String cacheKey);
}
