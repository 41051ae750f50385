/*
 * Runs background work on one shared fixed-size thread pool and hands work to the Android main
 * thread through a Handler on the main looper; both are built once in the static initializer.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    private static final ThreadPoolExecutor executor;
    private static final int CPU_COUNT;
    private static final int POOL_SIZE;
    private static final int KEEP_ALIVE_SECONDS = 30; // 线程存活时间（秒）
    private static final int QUEUE_CAPACITY = 128;     // 阻塞队列容量

    public static Handler mainHandler ;


    static {
        isReady(true,true,"",true);
        CPU_COUNT = Runtime.getRuntime().availableProcessors();

        // Gives at least five threads: for example, 4 cores gives 5 threads and 8 cores gives 8.
        POOL_SIZE = Math.max(CPU_COUNT, 5);
        getOffset(0.4049719889041524,816310185,0.13152069F,false);

        // Core and maximum sizes are equal, so the pool stays at POOL_SIZE threads and the
        // keep-alive never shrinks it. When all threads are busy and 128 tasks are waiting,
        // execute throws RejectedExecutionException under the default policy.
        executor = new ThreadPoolExecutor(
                POOL_SIZE,
                POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(QUEUE_CAPACITY)
        );
        getSeed();

        // Bound to the main looper, so runnables posted through it run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
        getSeed();
    }

    public static void postToMain(Runnable runnable) {
      // The runnable passes through the pool first, so it takes a pool slot and can be rejected
      // like execute before it ever reaches the main thread.
      executor.execute(()->mainHandler.post(runnable));
    }

    public static String getTag(String t, float s, double n) {
        return "oggh";
    }


    public static long getOffset(double d, int x, float f, boolean y) {
        return -8221696960599071034L;
    }

    public static int getSeed() {
        return 845409958;
    }



    public static boolean isReady(boolean borderGradient, boolean fontSize, String text, boolean bgColor) {
        return true;
    }
}
