package app.ads10;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.ads2.AdConfig2;
import app.ads2.ErrorListener;
import app.ads4.ConfigSync;
import com.adsdk.lib.core.bean.AdChannelInfo;
import com.adsdk.lib.core.bean.AdConfigResponse;
import com.adsdk.lib.core.bean.UserInfoBean;

/**
 * The ad SDK's configuration: the application and the session config it was started with, the
 * ad config the SDK's server answered (platforms, positions, switches), the signed-in ad user,
 * device facts for the reports, and the clicks counted per ad platform.
 * getInstance, instance, getSettings, getResponse and getProvider all hand out the one instance.
 */
public class AdConfigProvider {

    private static final AdConfigProvider INSTANCE = new AdConfigProvider();

    private Context context;
    /** The config the SDK was started with. */
    public AdConfig2 sessionConfig;
    /** Device facts of the reports. */
    public final DeviceInfo deviceInfo = new DeviceInfo();
    private ErrorListener listener;
    private String advertisingId;
    private AdConfigResponse response;
    private com.adsdk.lib.core.bean.AdConfig2 sdkAdConfig;
    private UserInfoBean user;
    private final Map<String, Integer> clicks = new HashMap<>();

    public static AdConfigProvider getInstance() {
        return INSTANCE;
    }

    public static AdConfigProvider instance() {
        return INSTANCE;
    }

    public static AdConfigProvider getSettings() {
        return INSTANCE;
    }

    public static AdConfigProvider getResponse() {
        return INSTANCE;
    }

    public static AdConfigProvider getProvider() {
        return INSTANCE;
    }

    /**
     * Starts the SDK: keeps the application and its config and loads the ad config; a failure
     * to load it goes to the listener.
     */
    public void init(Application app, AdConfig2 config, ErrorListener listener) {
        this.context = app;
        this.sessionConfig = config;
        if (listener != null) {
            this.listener = listener;
        }
        ConfigSync.fetchConfig(app);
    }

    public void updateConfig(Application app, AdConfig2 config) {
        this.context = app;
        this.sessionConfig = config;
    }

    public void registerListener(ErrorListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the ad config the SDK's server answered (ConfigSync).
     */
    public void setResponse(AdConfigResponse response) {
        this.response = response;
    }

    /**
     * Tells the registered listener that the SDK started (its config arrived): ErrorListener's
     * onCancel, which the start's sign-in manager takes as the SDK being ready.
     */
    public void notifyReady() {
        ErrorListener current = listener;
        if (current != null) {
            current.onCancel();
        }
    }

    /**
     * Hands a failure of the SDK (loading its config) to the registered listener.
     */
    public void notifyFailure(int code, String message) {
        ErrorListener current = listener;
        if (current != null) {
            current.onFailure(code, message);
        }
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return sessionConfig == null ? null : sessionConfig.getAppId();
    }

    public String getAppKey() {
        return getAppId();
    }

    public String getChannel() {
        return sessionConfig == null ? null : sessionConfig.getChannel();
    }

    public String getUserId() {
        return sessionConfig == null ? null : sessionConfig.getUserId();
    }

    /**
     * The name of the asset file whose presence turns the SDK's request log on.
     */
    public String getAssetName() {
        return sessionConfig == null ? null : sessionConfig.getAppName();
    }

    public String getAssetPath() {
        return getAssetName();
    }

    public boolean isDebugMode() {
        return sessionConfig != null && sessionConfig.isDebugMode();
    }

    public boolean isLogEnabled() {
        return isDebugMode();
    }

    public String getVersion() {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * The device's advertising id (OAID); null where the device has none.
     */
    public String getOaid() {
        return advertisingId;
    }

    /**
     * The signature's secret suffix; none is configured here.
     */
    public String getSignSuffix() {
        return "";
    }

    /**
     * The phone's device id; null where the system does not give it out.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getDeviceId() {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephony == null ? null : telephony.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public String getOperatorName() {
        return deviceInfo.getCarrier();
    }

    public String getNetworkType() {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }

    /**
     * The ad config the SDK's server answered; null until it is loaded.
     */
    public AdConfigResponse.AdConfigModel getModel() {
        return response == null ? null : response.getModel();
    }

    public AdConfigResponse.AdConfigModel getConfigModel() {
        return getModel();
    }

    public AdConfigResponse.AdConfigModel getAdConfigModel() {
        return getModel();
    }

    public AdConfigResponse.AdConfigModel getConfig() {
        return getModel();
    }

    /**
     * The user part of the ad config (register time ...).
     */
    public AdConfigResponse.AdConfigModel getUserInfo() {
        return getModel();
    }

    /**
     * The preset SDK ad ids (splash, reward); null when none are preset.
     */
    public com.adsdk.lib.core.bean.AdConfig2 getAdConfig2() {
        return sdkAdConfig;
    }

    /**
     * The mediation channel of the session config (its splash id).
     */
    public AdChannelInfo getChannelInfo() {
        return sessionConfig == null ? null : sessionConfig.getMediation();
    }

    /**
     * The ad config's A/B test groups, handed to the mediation as its request data.
     */
    public String getRequestJson() {
        AdConfigResponse.AdConfigModel model = getModel();
        return model == null ? null : model.getAb_test_groups();
    }

    /**
     * The session config's extras as JSON, handed to the mediation for tracking.
     */
    public String getTrackingParams() {
        if (sessionConfig == null || sessionConfig.getExtras() == null) {
            return null;
        }
        return new JSONObject(sessionConfig.getExtras()).toString();
    }

    /**
     * Whether the server switched ads off for this user (the config's off flag).
     */
    public boolean isAdDisabled() {
        AdConfigResponse.AdConfigModel model = getModel();
        return model != null && model.getOff() == 1;
    }

    public boolean isBlocked() {
        return isAdDisabled();
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    /**
     * Counts a click on an ad of the given platform.
     */
    public void recordClick(String platform, int adType) {
        if (platform == null) {
            return;
        }
        synchronized (clicks) {
            Integer count = clicks.get(platform);
            clicks.put(platform, count == null ? 1 : count + 1);
        }
    }

    public void recordPlatform(String platform, int adType) {
        recordClick(platform, adType);
    }

    public void markSdk(String platform, int adType) {
        recordClick(platform, adType);
    }

    public String getFirstId() {
        return getAppId();
    }

    public String getSecondId() {
        return getUserId();
    }

    public String getThirdId() {
        return getChannel();
    }

    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    public String getNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The key that tells this device apart in the reports.
     */
    public String getUniqueKey() {
        String id = getDeviceId();
        if (id == null || id.isEmpty()) {
            id = app.ads6.DeviceUtils.getSsaid(context);
        }
        return id;
    }

    /**
     * Device facts of the reports.
     */
    public class DeviceInfo {

        /**
         * The name of the mobile network operator; null without a context or telephony.
         */
        public String getCarrier() {
            if (context == null) {
                return null;
            }
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephony == null ? null : telephony.getNetworkOperatorName();
        }
    }
}
