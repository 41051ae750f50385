package callback;

/**
 * What the splash reports to its listeners (SplashAdManager): shown (ad code, ad id, network) and closed
 * (how: 0 skip, 1 closed or timed out, 2 no ad, 3 filtered, 4 load timeout). Listeners write one of each
 * event's names; each name hands on to the next, and the last does nothing.
 */
public abstract class CallbackDefaults {

    public void onShown(String adCode, String adId, String channel) {
        onSuccess(adCode, adId, channel);
    }

    public void onSuccess(String adCode, String adId, String channel) {
        onSplashEvent(adCode, adId, channel);
    }

    public void onSplashEvent(String adCode, String adId, String channel) {
    }

    public void onClosed(int closeType) {
        onError(closeType);
    }

    public void onError(int closeType) {
        onSplashFinished(closeType);
    }

    public void onSplashFinished(int closeType) {
    }
}
