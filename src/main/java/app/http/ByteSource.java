/*
 * Implements SdkService by sending each call to a fixed path, or to one the caller gives, through
 * one lazily created OkHttpRequester. Relative paths are resolved against AppContext's root URL.
 * Every listener passed through post, get or init is wrapped by guard, which drops answers once
 * cancel or stop has marked that listener. State shared across calls is the cached token holder
 * read by getConfig, the per-trace status that fetchToken sends, and the report listener fed by
 * setConfig; reset clears the first two.
 */
package app.http;

import android.text.TextUtils;

import net.security.device.api.SecurityToken;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import app.ads6.JsonHelper;
import app.auth.AuthTokenHolder;
import app.checkin2.AppContext;
import app.core.data.remote.model.report.ReportListener;
import app.sdk.AdResponseListener;
import app.sdk.SdkService;
import com.adsdk.lib.core.bean.DeviceRiskInfo;
import com.sdk.core.ads.report.model.ActionReport;
import com.sdk.core.ads.report.model.DeviceReport;

/**
 * The SDK service (AdGate.getService()): the ad SDK's requests to its server (setting QFQ_DM_SDK_API),
 * sent through OkHttpRequester. Risk control (device check, device token, risk info, daily limits, reward
 * records, feedback), the phone check's token and verification, action reports, the user's info, and the
 * plain GET/POST the web pages make. Answers reach the listener on the main thread; a cancelled (stopped)
 * listener hears nothing more.
 */
public class ByteSource implements SdkService {
    public static final String PATH_INIT = "sdk/init";
    public static final String PATH_USER_INFO = "sdk/user/info";
    public static final String PATH_RISK_CHECK = "sdk/risk/check";
    public static final String PATH_RISK_INFO = "sdk/risk/info";
    public static final String PATH_DEVICE_TOKEN = "sdk/risk/device-token";
    public static final String PATH_LIMIT_QUERY = "sdk/risk/limit/query";
    public static final String PATH_LIMIT_RECORD = "sdk/risk/limit/record";
    public static final String PATH_RECORD = "sdk/risk/record";
    public static final String PATH_FEEDBACK = "sdk/risk/feedback";
    public static final String PATH_EVENT_LOG = "sdk/event/log";
    public static final String PATH_AUTH_TOKEN = "sdk/auth/token";
    public static final String PATH_AUTH_VERIFY = "sdk/auth/verify";
    public static final String PATH_ACTION_REPORT = "sdk/report/action";
    public static final String PATH_DEVICE_REPORT = "sdk/report/device";

    /**
     * Created on first use by requester(), which is synchronized so that concurrent first calls
     * share one instance.
     */
    private OkHttpRequester requester;
    /**
     * Weak keys let a cancelled listener that nothing else holds be collected; the map is
     * synchronized because cancel and the guarded callbacks both touch it.
     */
    private final Map<AdResponseListener, Boolean> cancelled = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Written by setTimeout and read by fetchToken; entries are removed only by reset.
     */
    private final Map<String, Integer> traceStatus = Collections.synchronizedMap(new java.util.HashMap<>());
    private volatile ReportListener reportListener;
    private volatile AuthTokenHolder tokenHolder;

    private synchronized OkHttpRequester requester() {
        if (requester == null) {
            requester = new OkHttpRequester();
        }
        return requester;
    }

    private static String url(String path) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String root = AppContext.getRootUrl();
        if (TextUtils.isEmpty(root)) {
            return path;
        }
        if (!root.endsWith("/")) {
            root = root + "/";
        }
        return root + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Clearing the mark first means a listener passed again after stop hears answers again; the
     * wrapper checks the mark on every answer, so a cancel after sending still silences the
     * pending reply.
     */
    private AdResponseListener guard(AdResponseListener listener) {
        if (listener == null) {
            return null;
        }
        cancelled.remove(listener);
        return new AdResponseListener() {
            @Override
            public void onSuccess(String data) {
                if (!cancelled.containsKey(listener)) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(int code, String message, String data) {
                if (!cancelled.containsKey(listener)) {
                    listener.onError(code, message, data);
                }
            }
        };
    }

    private void post(String path, Object body, AdResponseListener listener) {
        // A JSONObject is sent through toString, a String as is, any other object through
        // JsonHelper.toJson, and null stays null.
        String text = body == null ? null : body instanceof JSONObject ? body.toString() : body instanceof String
                ? (String) body : JsonHelper.toJson(body);
        requester().postAsync(url(path), text, guard(listener));
    }

    /** The "data" of an answer {"code":0,"data":...}, or null. */
    private static JSONObject data(String answer) {
        // Example: {"code":0,"data":{"a":1}} gives {"a":1}; a missing code counts as -1 and gives
        // null, as do non-JSON text and a data value that is not an object.
        if (TextUtils.isEmpty(answer)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(answer);
            if (root.optInt("code", -1) != 0) {
                return null;
            }
            return root.optJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getAppToken(String path, JSONObject data) {
        // Returns whatever sendSync answers for the data sent to the resolved path.
        return requester().sendSync(url(path), data);
    }

    /** The phone check's app key and auth token, asked of the server on first use. */
    @Override
    public AuthTokenHolder getConfig() {
        // Cached only after a good answer; until then each call asks the server again, and a
        // failed or non-zero answer returns null without caching anything.
        AuthTokenHolder holder = tokenHolder;
        if (holder != null) {
            return holder;
        }
        JSONObject data = data(requester().sendSync(url(PATH_AUTH_TOKEN), null));
        if (data == null) {
            return null;
        }
        holder = new AuthTokenHolder();
        // The null fallback leaves a missing key as null rather than "".
        holder.setAppKey(data.optString("appKey", null));
        holder.setAuthToken(data.optString("authToken", null));
        tokenHolder = holder;
        return holder;
    }

    @Override
    public void cancel(AdResponseListener listener) {
        if (listener != null) {
            cancelled.put(listener, Boolean.TRUE);
        }
    }

    @Override
    public void fetchToken(String key, AdResponseListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", key);
            // Example: after setTimeout("t1", 3), fetchToken("t1") sends
            // {"token":"t1","traceStatus":3}; an unknown or null key sends no traceStatus, and the
            // status stays stored afterwards.
            Integer status = key == null ? null : traceStatus.get(key);
            if (status != null) {
                body.put("traceStatus", status);
            }
        } catch (Exception ignored) {
        }
        post(PATH_AUTH_VERIFY, body, listener);
    }

    @Override
    public void get(String url, String query, AdResponseListener listener) {
        String full = url(url);
        if (!TextUtils.isEmpty(query)) {
            // Uses "&" when the URL already has a query: "a?x=1" with "y=2" gives "a?x=1&y=2".
            full = full + (full.contains("?") ? "&" : "?") + query;
        }
        requester().sendAsync(full, null, guard(listener));
    }

    @Override
    public void init(AdResponseListener listener) {
        requester().sendAsync(url(PATH_INIT), null, guard(listener));
    }

    @Override
    public void login(DeviceReport report, AdResponseListener listener) {
        post(PATH_DEVICE_REPORT, report, listener);
    }

    @Override
    public void postAsync(String path, JSONObject data, AdResponseListener listener) {
        post(path, data, listener);
    }

    @Override
    public void postForm(String path, String form, AdResponseListener listener) {
        post(path, form, listener);
    }

    @Override
    public void queryStatus(String url, AdResponseListener listener) {
        // The given string goes out as the raw body to the feedback path.
        post(PATH_FEEDBACK, url, listener);
    }

    @Override
    public void stop(AdResponseListener listener) {
        cancel(listener);
    }

    @Override
    public void register(DeviceRiskInfo deviceRiskInfo, AdResponseListener listener) {
        post(PATH_RISK_INFO, deviceRiskInfo, listener);
    }

    @Override
    public void reportEvent(JSONObject adEvents, AdResponseListener listener) {
        post(PATH_LIMIT_RECORD, adEvents, listener);
    }

    @Override
    public void reset() {
        // With the holder dropped, the next getConfig asks the server again.
        tokenHolder = null;
        traceStatus.clear();
    }

    @Override
    public void sendData(JSONObject jsonObject, AdResponseListener listener) {
        post(PATH_USER_INFO, jsonObject, listener);
    }

    @Override
    public void sendRequest(String path, JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            body.put("event", path);
            body.put("params", data);
        } catch (Exception ignored) {
        }
        // The null listener makes guard return null, so nobody here hears the answer.
        post(PATH_EVENT_LOG, body, null);
    }

    /** Sends an action report; the report listener hears the answer. */
    @Override
    public void setConfig(ActionReport config) {
        // This listener is new on each call and never cancelled, so every answer reaches it. It
        // reads reportListener only when the answer arrives, so a listener set after sending still
        // hears it, and an error comes through as onReport(null).
        post(PATH_ACTION_REPORT, config, new AdResponseListener() {
            @Override
            public void onSuccess(String data) {
                ReportListener listener = reportListener;
                if (listener != null) {
                    listener.onReport(data);
                }
            }

            @Override
            public void onError(int code, String message, String data) {
                ReportListener listener = reportListener;
                if (listener != null) {
                    listener.onReport(null);
                }
            }
        });
    }

    /** Keeps a trace's status (the phone check sends it with the next verification of that trace). */
    @Override
    public void setTimeout(String st, int timeout) {
        if (st != null) {
            // A null key is ignored, and a second call for the same key replaces the stored
            // status.
            traceStatus.put(st, timeout);
        }
    }

    @Override
    public void submitLog(JSONObject jsonObject, AdResponseListener listener) {
        post(PATH_RISK_CHECK, jsonObject, listener);
    }

    @Override
    public void verify(SecurityToken token, AdResponseListener listener) {
        JSONObject body = new JSONObject();
        try {
            // A null token sends code -1 and no token key, since putting null removes the key.
            body.put("code", token == null ? -1 : token.getCode());
            body.put("token", token == null ? null : token.getToken());
        } catch (Exception ignored) {
        }
        post(PATH_DEVICE_TOKEN, body, listener);
    }

    @Override
    public String getSignature(String key, String data) {
        // Posts data to the path given as key and returns the requester's answer.
        return requester().postSync(url(key), data);
    }

    @Override
    public void start(AdResponseListener listener) {
        init(listener);
    }

    @Override
    public void pushEvent(JSONObject events, AdResponseListener listener) {
        post(PATH_RECORD, events, listener);
    }

    @Override
    public void setListener(ReportListener listener) {
        this.reportListener = listener;
    }

    @Override
    public void postJson(String domain, String path, JSONObject data) {
        String base = TextUtils.isEmpty(domain) ? url(path) : domain + (domain.endsWith("/") ? "" : "/")
                + (path == null ? "" : path);
        // No listener is passed and guard is bypassed, so this caller never hears the answer.
        requester().postAsync(base, data == null ? null : data.toString(), null);
    }

    @Override
    public void upload(JSONObject jsonObject, AdResponseListener listener) {
        post(PATH_LIMIT_QUERY, jsonObject, listener);
    }
}
