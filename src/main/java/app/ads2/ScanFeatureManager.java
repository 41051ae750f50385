/*
 * Static methods with no state: setClockScale and logClock do nothing, and scaleRatio, clockRatio
 * and clockNow return the same value on every call.
 */
package app.ads2;

public final class ScanFeatureManager {
    public static void setClockScale(double scale) {
    }

    public static float scaleRatio(boolean enabled, long value, boolean flag) {
        return 0.7815952f;
    }

    public static void logClock(String name, int count, long time) {
    }

    public static double clockRatio() {
        return 0.7492565568401676d;
    }

    public static long clockNow() {
        return -173343956908103639L;
    }
}
