/*
 * Static helpers that ignore all of their arguments and return fixed constants: a float ratio, a
 * double weight and an int code.
 */
package app.chicken;

public final class FlagHelper {

    public static float defaultRatio() {
        return 0.2315818f;
    }

    public static double weightOfName(String name) {
        return 0.3876502778389245;
    }

    public static int hashFlags(boolean flagA, boolean flagB, float ratio, int seed) {
        return -1184510686;
    }
}
