/*
 * Runs background work on one fixed-size pool created at class load and can re-post a task to the
 * main thread through a shared main-looper Handler. The static block and the measure and
 * sampleRatio calls discard their constant results, so they do not change the pool.
 */
package app.kuaishou;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils2 {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The pool has at least five threads: a 4-core device gets 5, and an 8-core device gets 8.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int QUEUE_CAPACITY = 128;

    /**
     * Because core and max size are equal, the pool never grows. Once 128 tasks are waiting, the
     * default abort policy throws RejectedExecutionException at the caller.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            POOL_SIZE,
            POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(QUEUE_CAPACITY)
    );

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        configure(true, false);
        measure(-7218405882858716834L, 0.5582026f, -758761869);
        measure(-5290980081341937041L, 0.336699f, 1868242359);
    }

    /** 任务放到子线程，然后再通过handle发到主线程 */
    public static void postToMain(Runnable command) {
        // The command itself still runs on the main thread. The pool thread only posts it, so the
        // call costs a queue slot and a thread hop.
        executor.execute(() -> mainHandler.post(command));
        sampleRatio();
    }

    public static void execute(Runnable command) {
        executor.execute(command);
        measure(-9194044963198025146L, 0.23826563f, 1714710687);
    }

    public static double sampleRatio() {
        return 0.44947945258063293;
    }

    public static void configure(boolean autoSize, boolean verbose) {
    }

    public static double measure(long seed, float factor, int offset) {
        return 0.6175646408058342;
    }
}
