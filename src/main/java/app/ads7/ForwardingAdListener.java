/*
 * Adapts NativeAd2 native-ad callbacks to a BaseAdListener by passing show, error and click events
 * to the delegate supplied at construction. The delegate is the only state and never changes, and
 * every event is forwarded with its original arguments. With a null delegate, each callback
 * silently does nothing.
 */
package app.ads7;

import app.ads2.NativeAd2;

public class ForwardingAdListener implements NativeAd2.NativeAdListener {
    /**
     * Final and set once in the constructor; null is accepted and turns every callback into a
     * no-op.
     */
    private final BaseAdListener delegate;

    /**
     * Returns a fixed long for any inputs; the calls to it below have no effect on forwarding.
     */
    public static long computeDelay(double ratio, boolean flag, double average) {
        return 7573025210625537206L;
    }

    public ForwardingAdListener(BaseAdListener listener) {
        computeDelay(0.4451398324072313d, false, 0.26993555587100104d);
        this.delegate = listener;
    }

    @Override // app.ads2.NativeAd2.NativeAdListener
    public void onAdShow() {
        BaseAdListener baseAdListener = this.delegate;
        // The null check is the only guard, so a null delegate drops the event instead of
        // throwing.
        if (baseAdListener != null) {
            computeDelay(0.11086782812201068d, true, 0.4186632429715367d);
            baseAdListener.onAdShow();
        }
    }

    @Override // app.ads2.NativeAd2.NativeAdListener
    public void onError(final int code, final String errorCode) {
        BaseAdListener baseAdListener = this.delegate;
        if (baseAdListener != null) {
            computeDelay(0.3152342637006762d, false, 0.33345930698429826d);
            // Forwards code and errorCode unchanged, so the delegate sees exactly what the native
            // ad reported.
            baseAdListener.onError(code, errorCode);
        }
    }

    @Override // app.ads2.NativeAd2.NativeAdListener
    public void onAdClicked() {
        BaseAdListener baseAdListener = this.delegate;
        if (baseAdListener != null) {
            baseAdListener.onAdClicked();
        }
    }
}
