/*
 * Serves as the SDK's interstitial loader, keeping no state: loading goes through AdLoader and
 * showing through AdManager2.
 */
package app.ads4;

import android.app.Activity;

import app.ads.AdLoader;
import app.ads.manager.AdManager2;
import app.ads2.InterstitialLoader;

/** The SDK's interstitial loader (AdSdk.getAdTracker()): preloads through AdLoader, shows through AdManager2. */
public class InterstitialPreloader implements InterstitialLoader {

    @Override
    public void showInterstitial(Activity activity, String ad, boolean showClose) {
        AdManager2.showInterstitialAd(activity, 3, ad, false, null);
    }

    @Override
    public void loadInterstitial(Activity activity, String cacheKey) {
        // The caller's cache key is passed on, together with a fixed 0.
        AdLoader.loadInterstitial(activity, cacheKey, 0);
    }
}
