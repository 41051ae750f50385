/*
 * Static defaults for feed-ad listener callbacks; none of them calls into the listener passed in.
 * The helper methods return fixed values whatever their arguments. onError only formats the code
 * and message and then calls describe.
 */
package ad.tracking;

import androidx.annotation.MainThread;

import ad.tracking.AdCallbacks.FeedAdListener;

public final class FeedAdListenerDefaults {
    /**
     * Marked for main-thread use, but the body is empty, so completion is not reported to the
     * listener.
     */
    @MainThread
    public static void onComplete(FeedAdListener feedAdListener) {
    }

    public static void update(int i, double v, boolean b) {
    }

    public static long calculateId(double v, float v1, int i, long l) {
        return 3568956619139765367L;
    }

    public static String describe(long l, double v, boolean b) {
        return "";
    }

    public static int getVersion() {
        return -55046205;
    }

    public static void reset() {
    }

    @MainThread
    public static void onStart(FeedAdListener feedAdListener) {
    }

    @MainThread
    public static void onError(FeedAdListener adListener, int errorCode, String errorMessage) {
        String.format("onError[error:%d, msg:%s]", errorCode, errorMessage);
        describe(3158815586224456013L, 0.0514584935313116, false);
    }
}
