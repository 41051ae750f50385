/*
 * Presents an interstitial through the splash show flow inherited from CallbackDefaults,
 * identifying itself with fixed slot type 3 and format 2. showInterstitial wraps the caller's
 * listener in a SplashListener that forwards show, click and error callbacks only when the
 * listener is non-null.
 */
package ad.adapter;

import android.app.Activity;

import app.ads2.InterstitialAd;
import app.ads2.SplashAdLoader;

import app.build.StringDecoder;

import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;

public class InterstitialAdAdapter extends CallbackDefaults implements InterstitialAd {
    public InterstitialAdAdapter(
            AdConfig3 config,
            AdInfo info,
            Activity activity
    ) {
        super(config, info, activity, false);
        loadAsTTSplashAd();
    }

    @Override
    public int getSlotType() {
        return 3;
    }

    @Override
    public int getFormat() {
        return 2;
    }

    // Always returns true and has no side effects.
    public static boolean loadAsTTSplashAd() {
        return true;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showInterstitial(InterstitialAdListener listener) {
        // Every forward is null-guarded, so the show proceeds even without a listener; the ad id
        // from onAdShow is dropped because the interstitial listener's onAdShow takes no
        // arguments.
        this.show(new SplashAdLoader.SplashListener() {
            @Override
            public void onAdShow(String adId) {
                if (null != listener) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onError(
                    int errorCode,
                    String message
            ) {
                if (null != listener) {
                    listener.onError(errorCode, message);
                }
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onAdLoaded(String adId) {
                if (null != listener) {
                    listener.onDismiss();
                }
            }
        });
    }
}
