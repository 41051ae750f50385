/*
 * Each subclass supplies a path. fetch sends a GET to the root URL plus that path, keeps only a
 * data object whose code is 0, and passes the result or null first to the caller's callback and
 * then to each registered one. The last non-null data is remembered for getLast.
 */
package app.config;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads4.ServiceRegistry;
import app.checkin2.AppContext;
import app.sdk.AdResponseListener;

/**
 * One config of the SDK's server (setting QFQ_DM_SDK_API): fetchConfig asks for it and hands its data to
 * the caller and to every registered callback.
 */
public abstract class ConfigSource {
    /**
     * A copy-on-write list lets callbacks register or unregister, even from inside onResponse,
     * while deliver is iterating.
     */
    private final List<ConfigCallback> callbacks = new CopyOnWriteArrayList<>();
    private JSONObject last;

    protected abstract String path();

    public void registerConfigCallback(ConfigCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterConfigCallback(ConfigCallback callback) {
        callbacks.remove(callback);
    }

    /** The config of the last fetch, or null. */
    public JSONObject getLast() {
        return last;
    }

    public void fetchConfig(ConfigCallback callback) {
        fetch(path(), null, callback);
    }

    protected void fetch(String path, JSONObject params, ConfigCallback callback) {
        String base = AppContext.getRootUrl();
        if (base == null || base.isEmpty()) {
            // Without a root URL, failure is delivered at once on the calling thread, and no
            // request is sent.
            deliver(null, callback);
            return;
        }
        if (!base.endsWith("/")) {
            // The trailing slash lets the base join a path such as sdk/config/function with
            // exactly one separator.
            base = base + "/";
        }
        ServiceRegistry.getCatalog().sendGet(base, path, params, new AdResponseListener() {
            @Override
            public void onSuccess(String answer) {
                JSONObject data = null;
                try {
                    JSONObject root = new JSONObject(answer);
                    // A missing code reads as -1, so both that and unparsable text deliver null.
                    if (root.optInt("code", -1) == 0) {
                        data = root.optJSONObject("data");
                    }
                } catch (Exception ignored) {
                }
                deliver(data, callback);
            }

            @Override
            public void onError(int code, String message, String answer) {
                deliver(null, callback);
            }
        });
    }

    private void deliver(JSONObject data, ConfigCallback callback) {
        if (data != null) {
            // A failed fetch does not clear the previous config, so getLast keeps the last good
            // data.
            last = data;
        }
        if (callback != null) {
            // A callback passed here that is also registered is told twice.
            callback.onResponse(data);
        }
        for (ConfigCallback registered : callbacks) {
            registered.onResponse(data);
        }
    }
}
