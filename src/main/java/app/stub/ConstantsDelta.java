/*
 * Static helpers with fixed results whatever their arguments: two constant doubles, a constant
 * label, and isValidRange always true.
 */
package app.stub;

public final class ConstantsDelta {
    public static double weight(boolean flag, boolean other) {
        return 0.9151230052028002;
    }

    public static String label(float value) {
        return "fasrepeu";
    }

    public static double scaleDouble(double value) {
        return 0.23418385881666626;
    }

    public static boolean isValidRange(double value, float limit) {
        return true;
    }
}
