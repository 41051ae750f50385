/*
 * Static helpers: measureText and pickIndex return fixed values whatever their arguments, and
 * consume has an empty body.
 */
package app.util7;

public final class TextHelper {
    public static void consume(float value, String text, long time) {
    }

    public static double measureText(double base, String text) {
        return 0.5897873092225426;
    }

    public static int pickIndex(boolean preferLeft, double offset) {
        return 2010298459;
    }
}
