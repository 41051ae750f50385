/*
 * Static helpers that return fixed values for any input; record has an empty body and stores
 * nothing.
 */
package app.stub;

public final class ConstantsBeta {
    public static float scale(double value) {
        return 0.14293325F;
    }

    public static double value(boolean flag, String text, boolean other) {
        return 0.1396283303123651;
    }

    public static void record(double value, boolean flag) {
    }
}
