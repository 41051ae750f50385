package app.ads4;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.ads10.AdConfigProvider;
import app.ads6.JsonHelper;
import app.checkin2.AppContext;
import app.sdk.AdResponseListener;
import com.adsdk.lib.core.bean.AdConfigResponse;

/**
 * The SDK's clock and its ad config: loads the ad config (platforms, positions, switches) from
 * the SDK's server into AdConfigProvider, and keeps the offset of the server's clock that the
 * answer tells (ext.systime, in seconds or milliseconds).
 */
public class ConfigSync {

    /** The ad config, on the SDK's server. */
    static final String CONFIG_PATH = "sdk/ad-config";

    private static volatile long serverOffset;

    /**
     * The server's time now (milliseconds); the device's until the server told its own.
     */
    public static long getServerTime() {
        return System.currentTimeMillis() + serverOffset;
    }

    /**
     * Loads the ad config again; its arrival (notifyReady) or failure is handed to the listener the
     * SDK was started with.
     */
    public static void fetchConfig(Context context) {
        AdConfigProvider provider = AdConfigProvider.getInstance();
        String base = provider.sessionConfig != null ? provider.sessionConfig.getServerUrl() : null;
        if (TextUtils.isEmpty(base)) {
            base = AppContext.getRootUrl();
        }
        if (TextUtils.isEmpty(base)) {
            return;
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        JSONObject params = new JSONObject();
        try {
            params.put("appId", provider.getAppId());
            params.put("channel", provider.getChannel());
            params.put("userId", provider.getUserId());
        } catch (Exception ignored) {
        }
        ServiceRegistry.getCatalog().sendGet(base, CONFIG_PATH, params, new AdResponseListener() {
            @Override
            public void onSuccess(String data) {
                AdConfigResponse response = JsonHelper.fromJsonClass(data, AdConfigResponse.class);
                if (response == null || response.getModel() == null) {
                    provider.notifyFailure(-1, data);
                    return;
                }
                if (response.getExt() != null) {
                    syncClock(response.getExt().getSystime());
                }
                provider.setResponse(response);
                provider.notifyReady();
            }

            @Override
            public void onError(int code, String message, String data) {
                provider.notifyFailure(code, message);
            }
        });
    }

    private static void syncClock(String systime) {
        if (TextUtils.isEmpty(systime)) {
            return;
        }
        try {
            long time = Long.parseLong(systime.trim());
            if (time < 100000000000L) {
                time *= 1000L;
            }
            serverOffset = time - System.currentTimeMillis();
        } catch (NumberFormatException ignored) {
        }
    }
}
