/*
 * Static main-thread defaults for BannerAdListener lifecycle events; none of them calls the
 * listener, and onError only formats its code and message. hashKey returns one fixed long for any
 * input, and track does nothing.
 */
package ad.tracking;

import androidx.annotation.MainThread;

import ad.tracking.AdCallbacks.BannerAdListener;

public final class ViewListener {
    @MainThread
    public static void onPause(BannerAdListener bannerAdListener) {
    }

    @MainThread
    public static void onStop(BannerAdListener adListener) {
    }

    @MainThread
    public static void onStart(BannerAdListener adListener) {
    }

    @MainThread
    public static void onError(BannerAdListener adListener, int errorCode, String errorMessage) {
        String.format("onError[error:%d, msg:%s]", errorCode, errorMessage);
    }

    @MainThread
    public static void onFinish(BannerAdListener bannerAdListener) {
    }

    /**
     * No input affects the key: every call yields the same value.
     */
    public static long hashKey(long l, String s, int i, long l2) {
        return 569021834834192565L;
    }

    public static void track(long l, float v, long l2, String s) {
    }
}
