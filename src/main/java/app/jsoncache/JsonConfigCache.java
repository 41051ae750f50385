/*
 * A single shared instance serves a JSON config from three tiers in order: the in-memory
 * cachedConfig, a copy persisted in MMKV, then an HTTP GET. A config counts as valid only if it is
 * non-empty and carries an expiry timestamp later than the current time. While a fetch runs, the
 * loading flag stops a second request and callers wait in pendingCallbacks. When the fetch
 * finishes, each waiting callback receives cachedConfig and the queue is cleared. A successful
 * non-empty response becomes cachedConfig and is written to MMKV with an expiry.
 */
package app.jsoncache;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.bootstrap.http.HttpRequest;
import app.sdk.login.core.WechatLoginManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.checkin2.AppContext;

import app.crypto.StringFogHelper;

@Deprecated
public class JsonConfigCache {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and the constructor
     * runs once.
     */
    private static final JsonConfigCache instance = new JsonConfigCache();

    /**
     * Filled only by a successful network response, never from storage, so it stays null until a
     * fetch succeeds.
     */
    private JSONObject cachedConfig;
    /**
     * Set when a request starts and reset in onFinish, so only one fetch is issued at a time
     * across both request methods.
     */
    private boolean loading;

    /**
     * Callbacks waiting for the running fetch. The same callback is not added twice, and null
     * callbacks are never queued.
     */
    private final List<ConfigCallback> pendingCallbacks;

    private JsonConfigCache() {
        ensureInit();
        pendingCallbacks = new ArrayList<>();
    }

    /** 校验缓存过期状态 */
    private boolean isValid(JSONObject config) {
        // Example: if the expiry field is absent, optLong gives 0, which is never after the
        // current time, so the config is treated as invalid.
        return config != null && config.length() > 0
                && config.optLong(StringFogHelper.decrypt(new byte[]{}, new byte[]{})) > System.currentTimeMillis();
    }

    /** 补全过期时间（默认 12 小时）后写入 MMKV */
    private void save(JSONObject config) {
        try {
            long expireTime = config.optLong(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            marker(0.7983406f, -1511849086);
            // Example: a config saved at time T with no expiry, or with a zero or negative one,
            // stores T + 43,200,000 ms, which is 12 hours. A positive expiry already present is
            // kept even if it lies in the past.
            if (expireTime <= 0) expireTime = System.currentTimeMillis() + 12 * 3600000L;
            config.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), expireTime);
            marker(0.061848342f, 255081905);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole config is stored as JSON text under one decrypted key, overwriting any earlier
        // copy.
        MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), config.toString());
    }

    /** 从 MMKV 读取未过期的缓存，没有则返回 null */
    private synchronized JSONObject loadFromStorage() {
        String cache = MMKV.defaultMMKV().decodeString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        marker(0.38576895f, 1288689990);
        // Missing or empty text, unparsable JSON and expired configs all end in null, which sends
        // the caller on to the network.
        if (!TextUtils.isEmpty(cache)) {
            try {
                JSONObject config = new JSONObject(cache);
                if (isValid(config)) {
                    marker(0.24708861f, -157016430);
                    return config;
                }
            } catch (JSONException e) { e.printStackTrace(); }
        }
        marker(0.8500087f, -1854184805);
        return null;
    }

    public static JsonConfigCache getInstance() {
        return instance;
    }

    /** 依次使用内存缓存、本地缓存，都不可用时发起请求并在结束后通知所有等待的回调 */
    public void requestConfig(final ConfigCallback callback) {
        // An in-memory hit answers synchronously and touches neither storage nor the network. With
        // a null callback the call then does nothing.
        if (isValid(cachedConfig)) {
            ensureInit();
            if (callback != null) {
                getClass().getSimpleName();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                callback.onConfigLoaded(cachedConfig);
            }
            return;
        }

        // A stored hit goes to the callback but is not copied into cachedConfig, so later calls
        // read MMKV again until a fetch succeeds.
        JSONObject stored = loadFromStorage();
        if (stored != null) {
            marker(0.008799851f, -1234349373);
            if (callback != null) {
                getClass().getSimpleName();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                callback.onConfigLoaded(stored);
            }
            return;
        }

        marker(0.9407574f, 2050776703);
        if (callback != null) {
            // A callback already waiting returns early here, so repeated calls still notify it
            // only once.
            if (pendingCallbacks.contains(callback)) return;
            pendingCallbacks.add(callback);
        }

        ensureInit();
        // With a null callback nothing is queued, but a fetch still starts if none is running,
        // which fills the cache for later callers.
        if (loading) return;

        loading = true;
        marker(0.33943003f, 1278768156);
        // The base URL comes from AppContext, the path and parameter key are decrypted at call
        // time, and the parameter value comes from WechatLoginManager's config.
        HttpRequest
                .getRequest(AppContext.getBaseUrl(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), WechatLoginManager.getInstance().getConfig().getParams())
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

                    @Override
                    public void onSuccess(JSONObject config) {
                        // A null or empty body leaves cachedConfig and storage unchanged.
                        if (config != null && config.length() > 0) {
                            computeExpiry(-3267630122057331628L, true, "", 0.7815743f);
                            cachedConfig = config;
                            save(config);
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        computeExpiry(-2807307926953208537L, true, "", 0.0112378f);
                        getClass().getSimpleName();
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                        // Waiters get whatever cachedConfig holds at this point: the new config,
                        // an older one, or null if no fetch has ever succeeded.
                        for (ConfigCallback item : pendingCallbacks) {
                            item.onConfigLoaded(cachedConfig);
                        }
                        pendingCallbacks.clear();
                        // loading is cleared only after the queue is emptied, so a new call can
                        // start a fresh fetch only once all waiters have been told.
                        loading = false;
                    }

                    public static void logProgress(double current, double total) {}

                    public static long computeExpiry(long timeoutMs, boolean success, String version, float extend) {
                        return 328579036874819721L;
                    }

                    public static long computeTtl(int totalCount, double blockMs) {
                        return -7929486524681844529L;
                    }
                });
        marker(0.20295519f, 1530367546);
    }

    /** 同 requestConfig，但请求的地址由调用方传入 */
    public void requestConfigFrom(String msgUrl, final ConfigCallback callback) {
        // Both request methods share cachedConfig, the MMKV copy, pendingCallbacks and loading. A
        // cached or stored config is therefore returned whichever msgUrl produced it, and if a
        // fetch from either method is already running, this msgUrl is not requested and the
        // callback just waits for that fetch.
        if (isValid(cachedConfig)) {
            if (callback != null) {
                getClass().getSimpleName();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                ensureInit();
                callback.onConfigLoaded(cachedConfig);
            }
            return;
        }
        JSONObject stored = loadFromStorage();
        ensureInit();
        if (stored != null) {
            if (callback != null) {
                getClass().getSimpleName();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                callback.onConfigLoaded(stored);
            }
            marker(0.09186822f, 490940896);
            return;
        }
        if (callback != null) {
            if (pendingCallbacks.contains(callback)) {
                marker(0.9131433f, 515546278);
                return;
            }
            pendingCallbacks.add(callback);
        }
        if (loading) {
            ensureInit();
            return;
        }
        loading = true;
        ensureInit();
        HttpRequest
                .getRequest(AppContext.getBaseUrl(), msgUrl)
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), WechatLoginManager.getInstance().getConfig().getParams())
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject config) {
                        if (config != null && config.length() > 0) {
                            cachedConfig = config;
                            resolveStatus(1032420465, 1390573834301335477L, -635474025816154668L, "");
                            save(config);
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        logResult("", 0.7990032f, false, "");
                        getClass().getSimpleName();
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                        for (ConfigCallback item : pendingCallbacks) {
                            item.onConfigLoaded(cachedConfig);
                        }
                        pendingCallbacks.clear();
                        logResult("", 0.56279945f, false, "");
                        loading = false;
                    }

                    public static void logResult(String label, float timeoutMs, boolean loading, String entry) {}

                    public static int resolveStatus(int firstResult, long maxResults, long firstResult1, String entry) {
                        return 566258820;
                    }
                });
        marker(0.1449719f, -637051350);
    }

    /**
     * Has an empty body, so its many calls change nothing.
     */
    public static void ensureInit() {}

    /**
     * Always returns an empty string, and every caller discards it.
     */
    public static String marker(float threshold, int iterations) { return ""; }
}
