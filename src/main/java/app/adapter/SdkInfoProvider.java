package app.adapter;

import app.sdk.login.core.WechatLoginManager;

import client.ChickenApi;

import app.ads6.ScanFeatureManager;

import app.ads10.AdConfigProvider;

import app.api.SdkInfoHelper;
import app.api.SdkInfoService;

import app.ads.DeviceStatus;

public class SdkInfoProvider implements SdkInfoService {

    @Override
    public String getSdkVersion() {
        return ChickenApi.getUserRole();
    }

    @Override
    public String getSdkName() {
        return ChickenApi.getAppVersion();
    }

    @Override
    public int getSdkBuild() {
        return ChickenApi.getRegisterDays();
    }

    @Override
    public String getSdkSetting(String key) {
        return ChickenApi.buildRequestJson(key);
    }

    @Override
    public String getSdkChannel() {
        return WechatLoginManager.getInstance().getConfig().getChannel();
    }

    @Override
    public boolean isSdkDebug() {
        return WechatLoginManager.getInstance().getConfig().isDebug();
    }

    @Override
    public boolean isSdkInitialized() {
        return ChickenApi.isLoggedIn();
    }

    @Override
    public int mapSdkCode(int code) {
        return ChickenApi.getMode(code);
    }

    @Override
    public boolean isSdkEnabled() {
        return DeviceStatus.isConnected();
    }

    @Override
    public String getSdkProperty(String key) {
        return ChickenApi.encodeString(key);
    }

    @Override
    public String getSdkKey(String name) {
        return ScanFeatureManager.getPlatformId(name);
    }

    @Override
    public long getSdkStartTime() {
        if (AdConfigProvider.getInstance().getUserInfo() != null) {
            return AdConfigProvider.getInstance().getUserInfo().getRegister_time();
        }
        recordEvent(0.20161867F, "");
        return 0L;
    }

    @Override
    public String getSdkBrand() {
        return ChickenApi.getSdkVersion();
    }

    @Override
    public String getSdkRegion() {
        return ChickenApi.getDeviceToken();
    }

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
        return null;
    }
}
