/*
 * Holds build constants for the adapter and two static helpers that ignore their inputs: isEnabled
 * always returns true and report does nothing.
 */
package noah.adapter;

/**
 * 适配器常量。
 */
public final class AdapterConfig {
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "2.0.2";
    public static final String BUILD_TYPE = "release";
    public static final String SDK_PACKAGE = "com.sdk." + "noah_adapter";

    public static boolean isEnabled(double threshold, String key) {
        return true;
    }

    public static void report(float score, long id, double flag, double ratio) {
    }
}
