/*
 * Contract for reading SDK state: identity (name, version, build, channel, region, brand), flags,
 * keyed settings, properties and keys, start time, and an integer code mapping. The defaults are
 * aliases of three abstract methods: nine answer from isSdkEnabled, three from isSdkInitialized,
 * and resolveType passes its argument through mapSdkCode.
 */
package app.api;

public interface SdkInfoService extends SdkBase {
    @Override
    String getName();

    String getSdkName();
    String getSdkVersion();
    int getSdkBuild();
    String getSdkChannel();
    boolean isSdkDebug();
    boolean isSdkInitialized();
    String getSdkSetting(String key);
    String getSdkProperty(String key);
    String getSdkKey(String key);
    long getSdkStartTime();
    String getSdkRegion();
    String getSdkBrand();
    boolean isSdkEnabled();
    int mapSdkCode(int errorCode);

    /**
     * The screens ask under these names. Whether the app's reward and ad features are on is
     * isSdkEnabled; whether the user is signed in is isSdkInitialized.
     */
    default boolean isReady() {
        return isSdkEnabled();
    }

    default boolean isEnabled() {
        return isSdkEnabled();
    }

    default boolean isAvailable() {
        return isSdkEnabled();
    }

    default boolean isSdkReady() {
        return isSdkEnabled();
    }

    default boolean isAdEnabled() {
        return isSdkEnabled();
    }

    default boolean isVipEnabled() {
        return isSdkEnabled();
    }

    /**
     * Does no check of its own; like the names around it, it reads isSdkEnabled, so VIP and ad
     * state cannot differ unless an implementation overrides these defaults.
     */
    default boolean checkVipValid() {
        return isSdkEnabled();
    }

    default boolean hasAccess() {
        return isSdkEnabled();
    }

    default boolean shouldShowAdTip() {
        return isSdkEnabled();
    }

    default boolean isLoggedIn() {
        return isSdkInitialized();
    }

    default boolean isLogin() {
        return isSdkInitialized();
    }

    default boolean isInitialized() {
        return isSdkInitialized();
    }

    default int resolveType(int type) {
        return mapSdkCode(type);
    }
}
