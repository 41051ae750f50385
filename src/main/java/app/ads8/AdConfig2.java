/*
 * Holds fixed adapter constants and static helpers whose results never depend on their arguments:
 * isEnabled always returns true, getRatio returns one constant, and reportMetrics does nothing.
 */
package app.ads8;

public final class AdConfig2 {
    public static final String adapterName = "vip.sdk.bd_adapter";
    public static final String version = "2.0.0";
    public static final String buildType = "release";
    public static final boolean debug = false;

    public static boolean isEnabled(long myId, int ourId, float priority, String referrer) {
        return true;
    }

    public static void reportMetrics(float version, float md5, float fList, int wid) {
    }

    public static float getRatio(float version, int myId, int ourId, double priority) {
        return 0.8177731f;
    }
}
