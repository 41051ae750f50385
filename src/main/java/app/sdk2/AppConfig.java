/*
 * Build constants for a release, non-debug build, plus static helpers that ignore their arguments
 * and return fixed values; reset has an empty body.
 */
package app.sdk2;

public final class AppConfig {
    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";
    /**
     * As a compile-time constant string, this value is inlined into each class that reads it.
     */
    public static final String BUGLY_APP_ID = "vch.qfq.bugly";

    public static int computeVersionCode(long i, int j, float key, double arg) {
        return 1717940023;
    }

    public static boolean isSupported(int i, float j) {
        return true;
    }

    public static void reset() {
    }

    public static float getSampleRate(int i, double j) {
        return 0.89720017f;
    }

    public static String getChannel() {
        return "opikc";
    }
}
