package app.ads10;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.ads2.AdConfig2;
import app.ads2.ErrorListener;

/**
 * The ad SDK's configuration: the application and the config it was started with.
 */
public class AdConfigProvider {

    private static final AdConfigProvider INSTANCE = new AdConfigProvider();

    private Context context;
    private AdConfig2 config;
    private ErrorListener listener;
    private String advertisingId;

    public static AdConfigProvider getInstance() {
        return INSTANCE;
    }

    public void init(Application app, AdConfig2 config, ErrorListener listener) {
        this.context = app;
        this.config = config;
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void updateConfig(Application app, AdConfig2 config) {
        this.context = app;
        this.config = config;
    }

    public void registerListener(ErrorListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return config == null ? null : config.getAppId();
    }

    public String getAppKey() {
        return getAppId();
    }

    public String getAssetName() {
        return config == null ? null : config.getAppName();
    }

    public boolean isDebugMode() {
        return config != null && config.isDebugMode();
    }

    public boolean isLogEnabled() {
        return isDebugMode();
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * The signature's secret suffix; none is configured here.
     */
    public String getSignSuffix() {
        return "";
    }

    public String getOperatorName() {
        if (context == null) {
            return null;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }

    public String getNetworkType() {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }
}
