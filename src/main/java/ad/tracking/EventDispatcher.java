/*
 * Static no-op defaults for reward-ad listener events. onFinish, onStart, onStop and onMessage
 * ignore the listener and return, and the four event-named methods forward to them, so calling any
 * of them has no effect. The other helpers ignore their arguments, and getScale returns one fixed
 * float for any input.
 */
package ad.tracking;

import ad.tracking.AdCallbacks.AdRewardListener;

public final class EventDispatcher {
    public static void onFinish(AdRewardListener adRewardListener) {

    }

    public static void setDelay(long l) {
    }

    public static float getScale(double v) {
        return 0.613126F;
    }

    public static void resize(float v, int i, int i1, float v1) {
    }

    public static void setTimeout(long l) {
    }

    public static void onStop(AdRewardListener adRewardListener) {
    }

    public static void onStart(AdRewardListener adRewardListener) {
    }

    public static void onMessage(AdRewardListener adRewardListener, String data) {
    }

    // The same defaults under the names of the events they stand for.
    public static void onAdVideoBarClick(AdRewardListener adRewardListener) {
        // Forwards to onFinish, whose body is empty, so the listener's own callback is not reached
        // from here.
        onFinish(adRewardListener);
    }

    public static void onRewardVerify(AdRewardListener adRewardListener) {
        onStart(adRewardListener);
    }

    public static void onVideoSkip(AdRewardListener adRewardListener) {
        onStop(adRewardListener);
    }

    public static void onVideoShow(AdRewardListener adRewardListener, String data) {
        onMessage(adRewardListener, data);
    }
}
