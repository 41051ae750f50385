/*
 * Answers SdkInfoService queries by forwarding each one to a static helper, mostly AdHelper, or to
 * the login manager's config, and keeps no state of its own. Each result is whatever the helper in
 * its body returns, so getSdkVersion, for example, yields AdHelper.getUserRole().
 */
package app.adapter;

import app.sdk.login.core.WechatLoginManager;

import app.ads5.AdHelper;

import app.ads6.ScanFeatureManager;

import app.ads10.AdConfigProvider;

import app.api.SdkInfoHelper;
import app.api.SdkInfoService;

import app.ads.DeviceStatus;

public class SdkInfoProvider implements SdkInfoService {

    @Override
    public String getSdkVersion() {
        return AdHelper.getUserRole();
    }

    @Override
    public String getSdkName() {
        return AdHelper.getAppVersion();
    }

    @Override
    public int getSdkBuild() {
        return AdHelper.getRegisterDays();
    }

    @Override
    public String getSdkSetting(String key) {
        return AdHelper.buildRequestJson(key);
    }

    @Override
    public String getSdkChannel() {
        // The channel and the debug flag are read from the login manager's config on every call.
        return WechatLoginManager.getInstance().getConfig().getChannel();
    }

    @Override
    public boolean isSdkDebug() {
        return WechatLoginManager.getInstance().getConfig().isDebug();
    }

    @Override
    public boolean isSdkInitialized() {
        return AdHelper.isLoggedIn();
    }

    @Override
    public int mapSdkCode(int code) {
        return AdHelper.getMode(code);
    }

    @Override
    public boolean isSdkEnabled() {
        // Returns DeviceStatus.isConnected() as the enabled flag.
        return DeviceStatus.isConnected();
    }

    @Override
    public String getSdkProperty(String key) {
        return AdHelper.encodeString(key);
    }

    @Override
    public String getSdkKey(String name) {
        return ScanFeatureManager.getPlatformId(name);
    }

    @Override
    public long getSdkStartTime() {
        // Returns the user's registration time when AdConfigProvider has user info, and 0
        // otherwise; getUserInfo() is called twice, so both calls must return the same object.
        if (AdConfigProvider.getInstance().getUserInfo() != null) {
            return AdConfigProvider.getInstance().getUserInfo().getRegister_time();
        }
        recordEvent(0.20161867F, "");
        return 0L;
    }

    @Override
    public String getSdkBrand() {
        return AdHelper.getSdkVersion();
    }

    @Override
    public String getSdkRegion() {
        return AdHelper.getDeviceToken();
    }

    /**
     * Returns an empty string for any arguments, and recordEvent below has an empty body.
     */
    public static String buildEmptyKey(int retryCount, float currentBackoff, float maxBackoffMs, long jitter) {
        return "";
    }

    public static void recordEvent(float startTime, String eventId) {
    }

    @Override
    public String getName() {
        return SdkInfoHelper.getSdkInfoName(this);
    }

    @Override
    public String getVersion() {
        // Returns null, so callers must handle a missing version.
        return null;
    }
}
