package app.ads5;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads10.AdConfigProvider;
import app.ads4.ConfigSync;
import app.ads4.ServiceRegistry;
import app.checkin2.AppContext;
import app.sdk.AdResponseListener;

/**
 * The SDK's event log: events are queued and posted in batches to the SDK's server
 * ({"events": [{"name", "params", "ts"} ...]}); a batch goes out once it is full or when a
 * flush is forced: by sendEvent (an ad's event goes out with what is queued) and at sign-in.
 */
public class EventReporter {

    /** Events sent in one request. */
    static final int BATCH = 10;
    /** The event log, on the SDK's server. */
    static final String EVENT_PATH = "sdk/event/report";

    private static final JSONArray queue = new JSONArray();

    /**
     * A new, empty event body.
     */
    public static JSONObject newJsonObject() {
        return new JSONObject();
    }

    /** Queues the event and sends the queue. */
    public static void sendEvent(String name, JSONObject params) {
        report(name, params);
        report(true);
    }

    /**
     * Queues an event and sends the queue when it is full.
     */
    public static void report(String name, JSONObject params) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name == null ? "" : name);
            event.put("params", params == null ? new JSONObject() : params);
            event.put("ts", ConfigSync.getServerTime());
        } catch (Exception ignored) {
        }
        synchronized (queue) {
            queue.put(event);
        }
        report(false);
    }

    /**
     * Sends the queued events: all of them when forced, else only a full batch.
     */
    public static void report(boolean force) {
        JSONArray batch;
        synchronized (queue) {
            if (queue.length() == 0 || (!force && queue.length() < BATCH)) {
                return;
            }
            batch = new JSONArray();
            while (queue.length() > 0) {
                batch.put(queue.remove(0));
            }
        }
        String base = serverUrl();
        if (TextUtils.isEmpty(base)) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("events", batch);
        } catch (Exception ignored) {
        }
        ServiceRegistry.getCatalog().sendPost(base, EVENT_PATH, body, new AdResponseListener() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(int code, String message, String data) {
            }
        });
    }

    private static String serverUrl() {
        AdConfigProvider provider = AdConfigProvider.getInstance();
        String base = provider.sessionConfig != null ? provider.sessionConfig.getServerUrl() : null;
        if (TextUtils.isEmpty(base)) {
            base = AppContext.getRootUrl();
        }
        if (!TextUtils.isEmpty(base) && !base.endsWith("/")) {
            base = base + "/";
        }
        return base;
    }
}
