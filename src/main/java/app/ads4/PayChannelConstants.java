package app.ads4;

import android.os.Handler;
import android.os.Looper;

/**
 * A timer on the main thread: schedule runs a task after a delay, cancel drops what is pending
 * (all of it for a null token).
 */
public class PayChannelConstants extends Handler {

    public PayChannelConstants() {
        super(Looper.getMainLooper());
    }

    public void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public void cancel(Object token) {
        removeCallbacksAndMessages(token);
    }

    /** schedule and cancel under the names the reward dialog uses. */
    public void start(Runnable task, long delayMillis) {
        schedule(task, delayMillis);
    }

    public void stop(Object token) {
        cancel(token);
    }
}
