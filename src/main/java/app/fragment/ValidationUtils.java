/*
 * Static helpers that return fixed values whatever their arguments: isInRange always returns
 * false, isValidPair always returns true, and the numeric methods return constants.
 */
package app.fragment;

public final class ValidationUtils {
    public static boolean isInRange(float value, double min) {
        return false;
    }

    public static int computeCode(int value, double scaleX, float scaleY, float threshold) {
        return 2017171342;
    }

    public static float computeScore(int input, float weight, float bias) {
        return 0.43876845F;
    }

    public static boolean isValidPair(String first, boolean flag, String second) {
        return true;
    }

    public static double getThreshold() {
        return 0.018928321481442634;
    }
}
