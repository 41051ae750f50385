/*
 * Splash contract: loadSplash, which takes an isCache flag, and showSplash report to
 * SplashAdListener, whose close callback carries an AdCacheInfo.
 */
package app.ads2;

import com.adsdk.lib.core.bean.AdCacheInfo;

public interface SplashAd {

    void loadSplash(SplashAdListener listener, boolean isCache);

    void showSplash(SplashAdListener listener);

    public interface SplashAdListener {

        void onAdClose(AdCacheInfo ecpm);
        void onClick();
        void onError(int code, String msg);
        void onAdShow(String info);
        void onSkippedVideo();

    }
}
