/*
 * Static helpers with fixed results: checkFlag returns false, getRatio returns a constant, and
 * reset and clearState have empty bodies.
 */
package app.util6;

public final class MiscUtils {
    public static boolean checkFlag(long value, int flag) {
        return false;
    }

    public static float getRatio() {
        return 0.4826284F;
    }

    public static void reset(long value) {
    }

    public static void clearState() {
    }
}
