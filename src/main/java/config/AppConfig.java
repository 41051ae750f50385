package config;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdConfig2;
import app.checkin2.AppContext;

/**
 * The app's configuration for the maker's SDK: ids and keys, the signature the app must carry,
 * the switches (log, trace, crash, analytics) and the custom values handed to the SDK. Made
 * with its Builder (the application's createConfig).
 */
public class AppConfig {

    private String appId;
    private String appKey;
    private String appName;
    private String channel;
    private String weChatAppId;
    private String signature;
    private boolean logEnabled;
    private boolean traceEnabled;
    private boolean crashEnabled;
    private boolean analyticsEnabled;
    private boolean debug;
    private boolean loginEnabled = true;
    private boolean wifiRequired;
    private boolean bindEnabled = true;
    private boolean mixedContentAllowed;
    private boolean privacyRequired;
    private boolean loginSkipped;
    private final JSONObject custom = new JSONObject();

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The secret the SDK signs with: the app key.
     */
    public String getAppSecret() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getWeChatAppId() {
        return weChatAppId;
    }

    public void setWeChatAppId(String weChatAppId) {
        this.weChatAppId = weChatAppId;
    }

    /**
     * The MD5 fingerprint of the certificate the app must be signed with.
     */
    public String getSignature() {
        return signature;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Whether the splash shows the signed-in user's id (with the log switch).
     */
    public boolean isUserInfoEnabled() {
        return logEnabled;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Whether the app signs the user in (WeChat) on start.
     */
    public boolean isLoginEnabled() {
        return loginEnabled;
    }

    /**
     * Whether sign-in waits for the server to open the app's features.
     */
    public boolean isWifiRequired() {
        return wifiRequired;
    }

    /**
     * Whether an invitation code found on the clipboard is bound to the account.
     */
    public boolean isBindEnabled() {
        return bindEnabled;
    }

    /**
     * Whether web pages may load http content into https pages.
     */
    public boolean isMixedContentAllowed() {
        return mixedContentAllowed;
    }

    /**
     * Whether pages ask the user to tick the privacy box before going on.
     */
    public boolean isEnabled() {
        return privacyRequired;
    }

    /**
     * Whether the app runs against the test servers.
     */
    public boolean isTestMode() {
        return debug;
    }

    /**
     * The user chose to go on without signing in (this start only).
     */
    public void setLoginSkipped(boolean loginSkipped) {
        this.loginSkipped = loginSkipped;
    }

    /**
     * Whether the splash offers WeChat sign-in: sign-in is on and the user did not skip it.
     */
    public boolean isWxLoginEnabled() {
        return loginEnabled && !loginSkipped;
    }

    /**
     * The custom values as the parameter the config requests carry.
     */
    public JSONObject getParams() {
        return custom;
    }

    /**
     * The custom values handed to the SDK (the Builder's put and putCustom).
     */
    public JSONObject getCustomConfig() {
        return custom;
    }

    /**
     * The settings the web pages read (the same custom values).
     */
    public JSONObject getSettingsJson() {
        return custom;
    }

    public void putCustom(String key, Object value) {
        try {
            custom.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The ad SDK's config made from this one: ids, name, channel and package of the app, the
     * SDK's server (setting QFQ_DM_SDK_API) and the custom values.
     */
    public AdConfig2 getAdConfig(Application application) {
        java.util.Map<String, Object> extras = new java.util.HashMap<>();
        for (java.util.Iterator<String> it = custom.keys(); it.hasNext(); ) {
            String key = it.next();
            extras.put(key, custom.opt(key));
        }
        return new AdConfig2.Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setChannel(channel)
                .setPackageName(application.getPackageName())
                .setServerUrl(AppContext.getRootUrl())
                .setDebugMode(debug)
                .setExtras(extras)
                .setEnabled(true)
                .build();
    }

    /**
     * Builds an AppConfig.
     */
    public static class Builder {

        private final AppConfig config = new AppConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder enableLog(boolean enabled) {
            config.logEnabled = enabled;
            return this;
        }

        public Builder enableTrace(boolean enabled) {
            config.traceEnabled = enabled;
            return this;
        }

        public Builder enableCrash(boolean enabled) {
            config.crashEnabled = enabled;
            return this;
        }

        public Builder enableAnalytics(boolean enabled) {
            config.analyticsEnabled = enabled;
            return this;
        }

        public Builder signature(String signature) {
            config.signature = signature;
            return this;
        }

        public Builder put(String key, String value) {
            config.putCustom(key, value);
            return this;
        }

        public AppConfig build() {
            return config;
        }
    }
}
