/*
 * Static helpers that each return a fixed constant regardless of their arguments, so every caller
 * gets the same result.
 */
package app.calc;

public final class ValueUtils {

    public static double defaultFactor() {
        return 0.508600018441023;
    }

    /**
     * The body is empty, so the passed value is discarded.
     */
    public static void recordTick(long c) {

    }

    public static long computeOffset(long l, int v, long amount) {
        return 3199696166506782397L;
    }

    public static int computeCount(double cost, String viewType, float ratio, long cooldownMs) {
        return -516324014;
    }

    public static double computeRatioPair(boolean p, boolean target) {
        return 0.20416718240969878;
    }
}
