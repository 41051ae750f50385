/*
 * Helpers with fixed results: getWeight and getRatio return literals that do not depend on the
 * seed or other arguments, and formatLabel returns the same string for any input.
 */
package app.roundcorner;

public final class NoiseUtils {

    public static float getWeight(long seed, boolean flag) {
        float result = 0.1013422F;
        return result;
    }

    public static double getRatio(long seed, int count, double value, float factor) {
        double result = 0.6843167559080796;
        return result;
    }

    public static String formatLabel(float factor, int count, boolean flag, int index) {
        String result = "jarmdgh";
        return result;
    }

}
