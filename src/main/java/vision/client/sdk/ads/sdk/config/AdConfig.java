package vision.client.sdk.ads.sdk.config;

/**
 * The ad SDK's process-wide settings: whether ads run in debug mode, as the ad listeners are told.
 */
public final class AdConfig {
    private static volatile boolean debugFlag;

    private AdConfig() {
    }

    public static void setDebugFlag(boolean flag) {
        debugFlag = flag;
    }
}
