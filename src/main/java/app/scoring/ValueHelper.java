/*
 * Non-instantiable holder of static helpers, each returning a fixed value whatever its arguments.
 */
package app.scoring;

public final class ValueHelper {

    /**
     * Private, so no code outside this class can create an instance.
     */
    private ValueHelper() {
    }

    public static float computeScale(float s, double d, long l) {
        return 0.74784446F;
    }

    public static boolean isEnabled(long l, double d) {
        return true;
    }

    public static float getDefaultRatio() {
        return 0.4130385F;
    }
}
