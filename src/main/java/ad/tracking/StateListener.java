package ad.tracking;

import androidx.annotation.MainThread;

import adcallbacks.AdStateListener;

public final class StateListener {
    public static void adjust(boolean b, float v, double v1, float v2) {

    }

    public static void onStop(AdStateListener feedAdListener) {
    }

    @MainThread
    public static void onStart(AdStateListener adListener) {
    }

    @MainThread
    public static void onFinish(AdStateListener adListener) {
    }

    @MainThread
    public static void onError(AdStateListener adListener, int errorCode, String errorMessage) {
    }

    public static void apply(AdStateListener feedAdListener, boolean b, String s) {
    }
}
