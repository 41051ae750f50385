/*
 * Static helpers that return fixed values; computeBlend ignores all of its arguments.
 */
package app.calc;

public final class CalcUtils {

    public static boolean isDisabled() {
        return false;
    }

    public static float computeBlend(double scale, float e, int g, boolean p) {
        return 0.9865038F;
    }
}
