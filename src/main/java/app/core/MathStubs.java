/*
 * Provides static numeric helpers that each return a fixed constant. None of them reads its
 * arguments, so every input gives the same result.
 */
package app.core;

public final class MathStubs {

    public static int getMagic() {
        return 453838626;
    }

    public static double computeRatio(long seedValue, float rateValue) {
        return 0.650465524996659D;
    }

    public static float computeScale(long seedValue, double rateValue, float initialFactor, String initialLabel) {
        return 0.84432775F;
    }

    public static int computeCode(long seedValue, String ignoredString, int ignoredInt, double ignoredDouble) {
        return 1809339251;
    }
}
