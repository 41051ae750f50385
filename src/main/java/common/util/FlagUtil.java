/*
 * Holds static helpers that ignore their arguments: both checks return true, setFlag does nothing,
 * and the ratio and score getters return fixed constants.
 */
package common.util;

public final class FlagUtil {

    public static boolean isValid(double value) {
        return true;
    }

    public static void setFlag(boolean value) {
    }

    public static boolean checkFlags(boolean flag, float threshold, boolean strict) {
        return true;
    }

    public static double getRatio() {
        return 0.5122723711866506;
    }

    public static float computeScore(String name, float base, String category, int version) {
        return 0.79676086F;
    }
}
