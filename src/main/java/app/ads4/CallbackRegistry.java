package app.ads4;

import java.util.HashMap;
import java.util.Map;

/**
 * The pending answers of the SDK's pop-up pages, by the unit id a page was opened with.
 */
public class CallbackRegistry {

    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    private final Map<String, Callback> callbacks = new HashMap<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Waits for the answer of the unit; a later registration replaces an earlier one.
     */
    public synchronized void register(String unitId, Callback callback) {
        if (unitId != null) {
            callbacks.put(unitId, callback);
        }
    }

    /**
     * Stops waiting for the unit's answer.
     */
    public synchronized void finish(String unitId) {
        callbacks.remove(unitId);
    }

    /**
     * A pop-up page's answer for the unit it was opened with (AbstractAdActivity.openUrl); no one waiting
     * for the unit: nothing.
     */
    public void deliver(String unitId, String url) {
        Callback callback;
        synchronized (this) {
            callback = unitId == null ? null : callbacks.get(unitId);
        }
        if (callback != null) {
            callback.onResult(url);
        }
    }

    /**
     * The answer of a pop-up page: the URL it resolved to.
     */
    public interface Callback {
        void onResult(String url);
    }
}
