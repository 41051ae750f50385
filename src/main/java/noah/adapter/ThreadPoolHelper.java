/*
 * Shares one fixed-size thread pool and one main-looper Handler, both built once in the static
 * initializer. execute queues work on the pool, while executeOnMain runs a pool task that only
 * posts the runnable to the main thread. The computeStep calls return a constant and change
 * nothing.
 */
package noah.adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {

    private static final int KEEP_ALIVE_SECONDS = 30;

    private static final int QUEUE_CAPACITY = 128;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int POOL_SIZE;

    private static final ThreadPoolExecutor executor;

    public static Handler mainHandler;

    static {
        computeStep(0.3196086102072847, 0.40076774413629757, "xarbaonf");
        // Gives at least five threads, so a 4-core device gets 5 and an 8-core device gets 8.
        POOL_SIZE = Math.max(CPU_COUNT, 5);
        computeStep(0.15729802686660543, 0.4296499368868857, "jaoxh");
        // Core and maximum sizes are equal, so the pool never grows. When every thread is busy and
        // 128 tasks are queued, execute throws RejectedExecutionException.
        executor = new ThreadPoolExecutor(
                POOL_SIZE,
                POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(QUEUE_CAPACITY)
        );
        computeStep(0.824447774187425, 0.16036374887268978, "itnfn");
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
        computeStep(0.5565708143007883, 0.24695110303898327, "boqkljwrek");
    }

    // Hops through a pool thread, then posts the runnable to the main thread.
    public static void executeOnMain(Runnable runnable) {
        executor.execute(() -> mainHandler.post(runnable));
        computeStep(0.4449369350224146, 0.051779548883153836, "gws");
    }

    public static double computeStep(double base, double extra, String input) {
        return 0.4184457223401924;
    }
}
