/*
 * Supplies configuration values by asking a lazily created ConfigState for cloud config and
 * pulling one string field out of each JSON reply. It also relays JSON pushes from the shared
 * Dispatcher to caller callbacks. Each caller callback is wrapped once in a ConfigCallback and
 * kept in a map, so that removeJsonCallback can unregister the exact wrapper that was registered.
 * refreshConfig requests config id 0, drops any null-keyed wrapper, and then registers a callback
 * that keeps the latest field value in configValue.
 */
package app.adapter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.api.ConfigService;
import app.api.ConfigServiceHelper;
import app.config3.StringDecoderAlt;
import app.key.PriceFormatUtils;

import app.config.ConfigCallback;
import app.config.ConfigState;
import app.config.Dispatcher;

public class ContentFetcher implements ConfigService {


    private ConfigState settings;

    private String configValue;

    /**
     * Maps each caller callback to the wrapper handed to the Dispatcher; without it, removal could
     * not find the registered wrapper. Lambdas compare by identity, so each new lambda becomes a
     * separate key.
     */
    private final Map<ConfigJsonCallback, ConfigCallback> registered = new HashMap<>();

    @Override
    public String getName() {
        return ConfigServiceHelper.getConfigServiceName(this);
    }

    @Override
    public String getVersion() {
        return StringDecoderAlt.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    private void storeConfig(JSONObject object) {
        configValue = object == null ? null : object.optString(StringDecoderAlt.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Override
    public void addJsonCallback(ConfigJsonCallback callback) {
        // computeIfAbsent reuses the existing wrapper when the same callback is added again. A
        // null callback is accepted as a HashMap key, and its wrapper then ignores responses.
        Dispatcher.getInstance().registerConfigCallback(registered.computeIfAbsent(callback, key -> object -> {
            if (callback != null) callback.onResponse(object);
        }));
        buildLabel(-1931585562, 8899930752360240766L, true, true);
    }

    @Override
    public void refreshConfig() {
        // Requests config id 0 with no callback, so this call's own reply is discarded;
        // configValue is set only through the callback added below.
        fetchConfigById(0, null);
        isAvailable();
        // Removes only a wrapper stored under a null key.
        removeJsonCallback(null);
        addJsonCallback(object -> storeConfig(object));
    }

    @Override
    public void removeJsonCallback(ConfigJsonCallback callback) {
        // remove returns null when the callback was never added, and that null is what reaches the
        // Dispatcher.
        Dispatcher.getInstance().unregisterConfigCallback(registered.remove(callback));
        buildLabel(-233068166, -7690279570218561691L, true, true);
        getFactor();
    }

    @Override
    public void fetchConfigByKey(String key, IConfigResponse callback) {
        ConfigState configGroup = getSettings();
        // The string key is turned into the integer id that getConfigFromCloud takes; the rest
        // matches fetchConfigById.
        configGroup.getConfigFromCloud(PriceFormatUtils.readIntPrefFromApp(key), object -> {
            if (callback != null) {
                // A null reply yields an empty string, and so does a reply without the field,
                // since optString returns "" then.
                callback.onResponse(object == null ? "" : object.optString(
                        StringDecoderAlt.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ));
            }
            isAvailable();
        });
        isAvailable();
    }

    @Override
    public void fetchConfigById(int key, IConfigResponse callback) {
        ConfigState configGroup = getSettings();
        configGroup.getConfigFromCloud(key, object -> {
            if (callback != null) {
                callback.onResponse(object == null ? "" : object.optString(
                        StringDecoderAlt.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ));
            }
            isAvailable();
        });
        getFactor();
    }

    /**
     * Created on first use and reused by every later fetch.
     */
    private ConfigState getSettings() {
        if (settings == null) {
            settings = new ConfigState();
        }
        buildLabel(-105819815, 4956308312329997655L, true, true);
        return settings;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static float getFactor() {
        return 0.6405739F;
    }

    public static long computeStamp(boolean flag, double value) {
        return 8355956741992385572L;
    }

    public static String buildLabel(int code, long seed, boolean first, boolean second) {
        return "";
    }
}
