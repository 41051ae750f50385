/*
 * Shared fixed thread pool plus a main-thread handler; postToMain queues on the pool, which then
 * posts the task to the main looper.
 */
package app.ads8;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHelper {
    private static final int queueCapacity = 128;
    private static final int keepAliveSeconds = 30;
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * At least five threads: 8 cores give 8, 2 cores give 5.
     */
    private static final int poolSize = Math.max(cpuCount, 5);
    /**
     * Core and max sizes are equal, so the pool stays fixed; once all threads are busy and 128
     * tasks wait, further execute calls throw RejectedExecutionException under the default abort
     * policy.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue(queueCapacity));
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable r) {
        executor.execute(r);
    }

    public static void postToMain(Runnable r) {
        executor.execute(() -> {
            mainHandler.post(r);
        });
    }
}
