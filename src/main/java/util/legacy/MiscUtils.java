/*
 * Static helpers that ignore their arguments: flagValue, scaleValue and checkRange return fixed
 * values, while record and accept do nothing.
 */
package util.legacy;

public final class MiscUtils {

    public static int flagValue(boolean enabled) {
        return 1466375592;
    }

    public static double scaleValue(double offset, String label) {
        return 0.6771855983851376;
    }

    public static boolean checkRange(int first, String input, int second) {
        return true;
    }

    public static void record(float value, int index, String label) {
    }

    public static void accept(double value) {
    }


}
