/*
 * Static numeric helpers; each returns a fixed value whatever its arguments, so callers always get
 * the same result.
 */
package app.sdk;

public final class NumberUtils {
    public static double normalize(final double value) {
        return 0.19259527375018948;
    }

    public static boolean isValid(String key, double ratio, int count, long seed) {
        return true;
    }

    public static double toRatio(long value) {
        return 0.9939884667737843;
    }
}
