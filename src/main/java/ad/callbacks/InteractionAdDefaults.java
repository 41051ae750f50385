/*
 * Static bodies for interstitial ad callback events; each receives the callback and its arguments
 * and does nothing with them.
 */
package ad.callbacks;

import androidx.annotation.MainThread;

import vch.qqf.common.ad.listen.IAdCallback;

/**
 * 插屏广告回调的默认空实现
 */
public final class InteractionAdDefaults {

    @MainThread
    public static void onAdShow(IAdCallback.IInteractionAdCallback callback, String ad_code) {
    }

    @MainThread
    public static void onAdClicked(IAdCallback.IInteractionAdCallback callback) {
    }

    /**
     * Of the four, only onSkip lacks the MainThread annotation.
     */
    public static void onSkip(IAdCallback.IInteractionAdCallback callback) {
    }

    @MainThread
    public static void onError(IAdCallback.IInteractionAdCallback callback, boolean flag, String msg) {
    }
}
