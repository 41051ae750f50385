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
    /**
     * There are three separate string-keyed lookups: setting, property and key.
     */
    String getSdkSetting(String key);
    String getSdkProperty(String key);
    String getSdkKey(String key);
    long getSdkStartTime();
    String getSdkRegion();
    String getSdkBrand();
    boolean isSdkEnabled();
    /**
     * Maps one int code to another; the mapping is left to the implementation.
     */
    int mapSdkCode(int errorCode);
}
