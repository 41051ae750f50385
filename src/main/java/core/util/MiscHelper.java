/*
 * Holds static helpers whose results ignore every argument; each returns a fixed label, a fixed
 * false or a fixed float.
 */
package core.util;

public final class MiscHelper {
    public static String buildLabel(int seed, boolean flag, String text) {
        return "xxli";
    }

    public static boolean isEnabled(float ratio, double factor, String key) {
        return false;
    }

    public static float scaleValue(int base, int divisor, String suffix) {
        return 0.69048554F;
    }
}
