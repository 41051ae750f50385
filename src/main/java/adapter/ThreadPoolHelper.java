/*
 * One process-wide fixed-size thread pool and one main-thread Handler, both created once in the
 * static initializer when the class is first used. Work reaches the pool through execute or
 * submit. executeOnMain first passes through a pool thread and then posts to the main looper, so
 * its task runs on the main thread only after waiting in both queues.
 */
package adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    // 最小保持5个线程
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);
    /**
     * Core and maximum sizes are equal, so the pool has no non-core threads, and this keep-alive
     * only matters if core threads are allowed to time out.
     */
    private static final int KEEP_ALIVE_SECONDS = 30;     // 非核心线程空闲 30秒后被销毁
    private static final int QUEUE_CAPACITY = 128;        // 任务队列容量

    private static final ThreadPoolExecutor executor;
    public static Handler mainHandler;

    static {
        computeScale(true, "qsso", "sse");
        // Once every thread is busy and 128 tasks are queued, further execute or submit calls are
        // refused by the default AbortPolicy with a RejectedExecutionException.
        executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY));
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    public static void executeOnMain(Runnable task) {
        executor.execute(() -> mainHandler.post(task));
    }

    public static float computeScale(boolean flag, String first, String second) {
        return 0.37791675F;
    }

    public static float computeWeight(int index, double ratio, long first, long second) {
        return 0.85779506F;
    }

}
