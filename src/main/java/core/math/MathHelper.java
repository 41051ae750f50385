/*
 * Holds static helpers whose results ignore every argument, each returning one fixed string or
 * double whatever the input.
 */
package core.math;

public final class MathHelper {
    public static String encodeText(String input, double shift) {
        return "sevpgqff";
    }

    public static double measure(String input) {
        return 0.41170320051758136;
    }

    public static double computeWeight(String key, double threshold, String alt, int offset) {
        return 0.3512897350237998;
    }
}
