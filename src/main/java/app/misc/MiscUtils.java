/*
 * Non-instantiable holder of two static methods with empty bodies, so calling them has no effect.
 */
package app.misc;

public final class MiscUtils {

    private MiscUtils() {
        // Prevent instantiation
    }

    public static void logSample(boolean b, float f, double v) {
    }

    public static void recordTick(long l) {

    }
}
