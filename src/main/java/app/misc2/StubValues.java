/*
 * Static helpers that return fixed values; configure is empty, and isEnabled reports true for any
 * input.
 */
package app.misc2;

public final class StubValues {

    public static double scaleFactor(int x) {
        return 0.49509612755097243;
    }

    public static boolean isEnabled(boolean y, String x) {
        return true;
    }

    public static void configure(boolean y, long x, double z) {
    }
}
