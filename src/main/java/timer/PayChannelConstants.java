package timer;

import android.os.Handler;
import android.os.Looper;

/** A one-shot timer on the main thread: runs its task after a delay unless stopped first. */
public class PayChannelConstants {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    public void start(Runnable runnable, long delayMillis) {
        stop(null);
        task = runnable;
        if (runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void schedule(Runnable runnable, long delayMillis) {
        start(runnable, delayMillis);
    }

    /** Stops the pending task (the given one, or whichever is pending when null). */
    public void stop(Runnable runnable) {
        Runnable pending = runnable != null ? runnable : task;
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        task = null;
    }

    public void cancel(Runnable runnable) {
        stop(runnable);
    }
}
