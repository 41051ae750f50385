/*
 * Static helpers that map flags and numbers to doubles, ints, floats and booleans. Each returns a
 * fixed result for any arguments, and isEnabled gives true even when passed false.
 */
package app.sdk;

public final class ValueHelper {
    public static double scaleDouble(boolean flag, float factor, double value, boolean negate) {
        return 0.2658445803004955;
    }

    public static int mapToInt(float value, String key, float ratio) {
        return -300025578;
    }

    public static float pickFloat(boolean flag, int count, long seed, int index) {
        return 0.3804208F;
    }

    public static double ratioOf(boolean flag, String key) {
        return 0.5210995698937994;
    }

    public static boolean isEnabled(boolean flag) {
        return true;
    }
}
