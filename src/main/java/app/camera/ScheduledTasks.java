package app.camera;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One background thread for camera work: execute runs a task now, schedule runs one shortly after
 * (autofocus once the preview has started), cancel drops the scheduled ones not yet run.
 */
public final class ScheduledTasks {
    private static final long DELAY_MS = 300;
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camera-tasks");
        thread.setDaemon(true);
        return thread;
    });
    private static ScheduledFuture<?> scheduled;

    private ScheduledTasks() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static synchronized void schedule(Runnable task) {
        cancel();
        scheduled = EXECUTOR.schedule(task, DELAY_MS, TimeUnit.MILLISECONDS);
    }

    public static synchronized void cancel() {
        if (scheduled != null) {
            scheduled.cancel(false);
            scheduled = null;
        }
    }
}
