/*
 * Runs work on the main thread through one shared Handler, or on one shared cached pool that
 * starts threads as needed and reuses idle ones.
 */
package app.ads6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main thread and one background pool.
 */
public class AppExecutors {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runOnMain(Runnable runnable) {
        // On the main thread the task runs at once, before this call returns; from any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnMainDelayed(long delayMillis, Runnable runnable) {
        // This is always queued, even when called on the main thread.
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void executeOnPool(Runnable runnable) {
        POOL.execute(runnable);
    }
}
