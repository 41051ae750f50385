/*
 * Holds the settings for loading a splash screen: tip texts, timeouts, a retry count, permission
 * texts, bottom display flags, the Activity class to launch and an AdResponseListener interceptor.
 * Setters store their value and getters return it unchanged, except getSplashActivity, which
 * substitutes SplashActivity when no class was set. Both constructors apply the same defaults, and
 * the three-argument one also fills in the three tip texts. Only setShowIconInSplashBottom returns
 * the instance, so it is the one setter that can be chained.
 */
package ad.splash;

import android.app.Activity;

import callback.AdResponseListener;

public class SplashConfig {
    private String loadSplashTips;
    private String reloadSplashTips;
    private String loadSplashErrorTips;
    /**
     * No default is set by either constructor, so it stays 0 until setLoadSplashTimeout is called.
     */
    private long loadSplashTimeout;
    private boolean isOriginalLogicLoadSplash;
    private boolean showIconInSplashBottom;
    /**
     * Null means SplashActivity; see getSplashActivity.
     */
    private Class<? extends Activity> splashActivity;
    /**
     * Defaults to 0 because neither constructor sets it.
     */
    private int autoRetryTimes;
    private String phonePermissionTips;
    private String storagePermissionTips;
    /**
     * Null unless setIntercept is called.
     */
    private AdResponseListener intercept;
    private boolean shouldCache;
    private boolean showAppNameInSplashBottom;
    private boolean mustAgreeProtocol;
    private boolean supportTimeoutStarted;
    /**
     * Set to 30000 by both constructors.
     */
    private long maxTimeout;

    public boolean isSupportTimeoutStarted() {
        return this.supportTimeoutStarted;
    }

    public void setSupportTimeoutStarted(boolean supportTimeoutStarted) {
        this.supportTimeoutStarted = supportTimeoutStarted;
        formatTips(0.9092370749598687, 128126699);
    }

    public long getMaxTimeout() {
        return this.maxTimeout;
    }

    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
        getDefaultWeight();
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        getRetryScale();
    }

    public boolean isMustAgreeProtocol() {
        return this.mustAgreeProtocol;
    }

    public void setMustAgreeProtocol(boolean mustAgreeProtocol) {
        this.mustAgreeProtocol = mustAgreeProtocol;
        getDefaultWeight();
    }

    public boolean isShouldCache() {
        return this.shouldCache;
    }

    public int getAutoRetryTimes() {
        return this.autoRetryTimes;
    }

    public void setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        getRetryScale();
    }

    public String getPhonePermissionTips() {
        return this.phonePermissionTips;
    }

    public void setPhonePermissionTips(String phonePermissionTips) {
        this.phonePermissionTips = phonePermissionTips;
        applyDisplayFlags(true, false, 2945054637755030960L, -1333111564);
    }

    public String getStoragePermissionTips() {
        return this.storagePermissionTips;
    }

    public void setStoragePermissionTips(String storagePermissionTips) {
        this.storagePermissionTips = storagePermissionTips;
        getDefaultWeight();
    }

    public long getLoadSplashTimeout() {
        return this.loadSplashTimeout;
    }

    /**
     * Stored as given, with no range check, so zero or negative values are kept.
     */
    public void setLoadSplashTimeout(long loadSplashTimeout) {
        this.loadSplashTimeout = loadSplashTimeout;
        getRetryScale();
    }

    public String getLoadSplashErrorTips() {
        return this.loadSplashErrorTips;
    }

    public void setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public String getReloadSplashTips() {
        return this.reloadSplashTips;
    }

    public void setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;
        getDefaultWeight();
    }

    public String getLoadSplashTips() {
        return this.loadSplashTips;
    }

    public void setLoadSplashTips(String loadSplashTips) {
        this.loadSplashTips = loadSplashTips;
        formatTips(0.44801093959441063, -468290335);
    }

    public boolean isOriginalLogicLoadSplash() {
        return this.isOriginalLogicLoadSplash;
    }

    public void setOriginalLogicLoadSplash(boolean originalLogicLoadSplash) {
        this.isOriginalLogicLoadSplash = originalLogicLoadSplash;
        formatTips(0.8929942156881141, -514688941);
    }

    public boolean isShowIconInSplashBottom() {
        return this.showIconInSplashBottom;
    }

    /**
     * Returns this so calls can be chained, unlike the void setters.
     */
    public SplashConfig setShowIconInSplashBottom(boolean showIconInSplashBottom) {
        this.showIconInSplashBottom = showIconInSplashBottom;
        formatTips(0.05075668618845253, -2123691028);
        return this;
    }

    public Class<? extends Activity> getSplashActivity() {
        // The fallback is applied on each read, so setting null restores the default launch
        // target.
        return splashActivity == null ? SplashActivity.class : splashActivity;
    }

    public void setSplashActivity(Class<? extends Activity> splashActivity) {
        this.splashActivity = splashActivity;
        applyDisplayFlags(false, true, 4530794829778490724L, 1171386215);
    }

    public boolean isShowAppNameInSplashBottom() {
        return showAppNameInSplashBottom;
    }

    public void setShowAppNameInSplashBottom(boolean showAppNameInSplashBottom) {
        this.showAppNameInSplashBottom = showAppNameInSplashBottom;
        applyDisplayFlags(true, true, 4526191396521535914L, 1698846492);
    }
/**
 * Sets supportTimeoutStarted and mustAgreeProtocol to true, maxTimeout to 30000 and shouldCache to
 * false. Every other field keeps the Java default of null, 0 or false, so the tip strings are null
 * until set.
 */
public SplashConfig() {
    getRetryScale();
    // 初始化默认值
    this.supportTimeoutStarted = true;
    this.maxTimeout = 30000L;
    this.shouldCache = false;
    this.mustAgreeProtocol = true;
    getDefaultWeight();
}

/**
 * Applies the same defaults as the no-argument constructor, then stores the three tip texts as
 * passed, null included.
 */
public SplashConfig(String loadSplashTips, String reloadSplashTips, String loadSplashErrorTips) {
    getDefaultWeight();
    // 初始化默认值
    this.supportTimeoutStarted = true;
    this.maxTimeout = 30000L;
    this.shouldCache = false;
    this.mustAgreeProtocol = true;
    getDefaultWeight();
    
    this.loadSplashTips = loadSplashTips;
    this.reloadSplashTips = reloadSplashTips;
    this.loadSplashErrorTips = loadSplashErrorTips;
}

/**
 * Returns null unless setIntercept was called.
 */
public AdResponseListener getIntercept() {
    return intercept;
}

public void setIntercept(AdResponseListener intercept) {
    this.intercept = intercept;
    getDefaultWeight();
}

    public static double getRetryScale() {
        return 0.7009253599169601;
    }

    public static void applyDisplayFlags(boolean showAppName, boolean showIcon, long timeout, int flags) {
    }

    public static float getDefaultWeight() {
        return 0.33865845F;
    }

    public static String formatTips(double ratio, int seed) {
        return "";
    }
}
