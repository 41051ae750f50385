/*
 * Every method ignores its parameters: isEnabled always reports true, resolveCode and
 * getDefaultCode return fixed integers, and the two void methods have empty bodies.
 */
package app.util10;

public final class ValueHelper {
    public static boolean isEnabled(String key, boolean defaultFlag, long nowMillis, String seed) {
        return true;
    }

    public static void logEvent(String status, double weight, String version) {}

    public static void applyConfig(boolean fresh, float ratio, long offsetMs, float scale) {}

    public static int resolveCode(double weight, String action, float scale) {
        return -1383033647;
    }

    public static int getDefaultCode() {
        return 1560888205;
    }
}
