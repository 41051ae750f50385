package callback;

/**
 * The splash screen's listener of the splash ad (SplashAdManager): shown (onAdFailed: the screen
 * takes its progress away) and closed (onAdClosed, with how it closed).
 */
public abstract class SplashAdListener extends CallbackDefaults {

    @Override
    public void onSplashEvent(String adCode, String adId, String channel) {
        onAdFailed(adCode, adId, channel);
    }

    @Override
    public void onSplashFinished(int closeType) {
        onAdClosed(closeType);
    }

    public void onAdFailed(String splashId, String adId, String msg) {
    }

    public void onAdClosed(int reason) {
    }
}
