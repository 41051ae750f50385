/*
 * Two static helpers that return fixed constants whatever arguments they get.
 */
package app.codes;

public final class NumberUtils {
    public static long computeId(long a, boolean b, long c, float d) {
        return -7081957553558328436L;
    }

    public static float computeWeight(long x, long y, double z) {
        return 0.3182385F;
    }
}
