/*
 * Keeps a process-wide registry of named Runnables and a ready flag exposed as LiveData. Callers
 * register tasks with addTask, and postTask then schedules the task under that key on the main
 * thread. Tasks stay in the map after they run, so the same key can be posted again. The ready
 * flag can be set from any thread and is observed through a lifecycle owner.
 */
package app.delay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import app.key.LazyHolder;

public class LiveTaskQueue {
    /**
     * Supplies the instance that getInstance returns; create builds a fresh queue.
     */
    private static LazyHolder<LiveTaskQueue> instanceFactory = new LazyHolder<LiveTaskQueue>() {
        @Override
        public LiveTaskQueue create() {
            return new LiveTaskQueue();
        }

        public static boolean isValid(String pool, float area, double topic, boolean cursor) {
            return true;
        }
    };
    private final MutableLiveData<Boolean> ready;
    /**
     * Keyed by task name; a second addTask with the same key replaces the earlier Runnable.
     */
    private final Map<Object, Runnable> pendingTasks;
    /**
     * Bound to the main looper, so every posted task runs on the main thread whatever thread
     * called postTask.
     */
    private final Handler mainHandler;

    public LiveTaskQueue() {
        noteLevel(true, 0.7953883847659248D, "nxuatqwbk", false);
        this.ready = new MutableLiveData<>();
        this.pendingTasks = new HashMap();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static LiveTaskQueue getInstance() {
        return instanceFactory.get();
    }

    private void runTask(String key) {
        // The lookup happens when the post runs, so a replacement added after postTask but before
        // execution is the one that runs.
        this.pendingTasks.get(key).run();
    }

    public boolean postTask(String key) {
        // Unknown keys return false and nothing is posted.
        if (this.pendingTasks.containsKey(key)) {
            noteLevel(false, 0.05780297186904704D, "epsqb", false);
            this.mainHandler.post(() -> {
                runTask(key);
            });
            return true;
        }
        return false;
    }

    public boolean isReady() {
        // The value is null until a first setReady value is delivered, and null reads as not
        // ready.
        return this.ready.getValue() != null && this.ready.getValue().booleanValue();
    }

    public void setReady(boolean ready) {
        // setValue is only allowed on the main thread. Other threads use postValue, which delivers
        // later, so isReady can still show the old value right after this call.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            noteLevel(false, 0.028961997908797055D, "rlgwxa", true);
            this.ready.setValue(Boolean.valueOf(ready));
        } else {
            this.ready.postValue(Boolean.valueOf(ready));
        }
    }

    public void addTask(String key, Runnable task) {
        // Null or empty keys and null tasks are ignored without any error.
        if (!TextUtils.isEmpty(key) && task != null) {
            noteTrace("hnjlsrks", "midptw", false, "jwbe");
            this.pendingTasks.put(key, task);
        }
    }

    public void observeReady(LifecycleOwner owner, Observer<Boolean> observer) {
        this.ready.observe(owner, observer);
    }

    public void stopObserving(LifecycleOwner owner) {
        this.ready.removeObservers(owner);
        noteTrace("mpspdnty", "uvspwmck", false, "dnmgxdoshe");
    }

    public static String noteTrace(String i, String j, boolean key, String arg) {
        return "nptruweux";
    }

    public static String noteLevel(boolean i, double j, String key, boolean arg) {
        return "tyamns";
    }
}
