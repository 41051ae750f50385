/*
 * Static defaults for ViewAdListener events that never call into the listener. initialize and
 * onError each call a helper that returns a constant and drop its result. onStart, onWarning and
 * onResult are empty.
 */
package ad.tracking;

import androidx.annotation.MainThread;

import adcallbacks.ViewAdListener;

public final class ViewAdListenerDefaults {
    public static void initialize(ViewAdListener viewAdListener) {
        getThreshold(2081180546);
    }

    public static double computeOffset(double v, boolean b, double v1) {
        return 0.37239714055581274;
    }

    public static double getThreshold(int i) {
        return 0.21051320787271122;
    }

    @MainThread
    public static void onStart(ViewAdListener adListener) {

    }

    /**
     * Deprecated and empty, so a warning passed here is dropped.
     */
    @Deprecated
    @MainThread
    public static void onWarning(ViewAdListener adListener, int warningCode, String warningMessage) {

    }

    @MainThread
    public static void onError(ViewAdListener adListener, int errorCode, String errorMessage) {
        String.format("onError[error:%d, msg:%s]", errorCode, errorMessage);
        computeOffset(0.37720678549872455, true, 0.5035889912735511);
    }

    @MainThread
    public static void onResult(ViewAdListener adListener, Object data) {
    }
}
