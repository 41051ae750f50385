/*
 * Static defaults for StateCallback events. onStart, onStop, onFinish, onError, apply and adjust
 * all return without using their arguments, and the event-named methods below forward to them. As
 * a result, this class never invokes a callback on the listener.
 */
package ad.tracking;

import androidx.annotation.MainThread;

import ad.tracking.AdCallbacks.StateCallback;

public final class StateListener {
    public static void adjust(boolean b, float v, double v1, float v2) {

    }

    public static void onStop(StateCallback feedAdListener) {
    }

    @MainThread
    public static void onStart(StateCallback adListener) {
    }

    @MainThread
    public static void onFinish(StateCallback adListener) {
    }

    @MainThread
    public static void onError(StateCallback adListener, int errorCode, String errorMessage) {
    }

    public static void apply(StateCallback feedAdListener, boolean b, String s) {
    }

    // The same defaults under the names of the events they stand for.
    public static void onAdShow(StateCallback adListener) {
        onStart(adListener);
    }

    public static void onAdClicked(StateCallback adListener) {
        onFinish(adListener);
    }

    public static void onSkip(StateCallback adListener) {
        onStop(adListener);
    }

    /**
     * Passes the flag and string unchanged to apply, which discards them.
     */
    public static void onResponse(StateCallback adListener, boolean b, String s) {
        apply(adListener, b, s);
    }
}
