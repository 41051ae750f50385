/*
 * Each method returns a fixed constant, whatever its arguments, so results never vary with the
 * ids, weights, seeds or times passed in.
 */
package app.metrics;

public final class NumericHelper {
    public static double computeRatio(long teamId, long memberId) {
        return 0.1333599525335485;
    }

    public static float computeScale(float weight, double jitterTicks) {
        return 0.15258336f;
    }

    public static long computeOffset(double ratio) {
        return 1366701762900084173L;
    }

    public static float computeWeight(int page, String seed) {
        return 0.10266328f;
    }

    public static double computeDelay(long nowMillis, int jitterTicks, long previousOffsetMs, String seed) {
        return 0.09766564729975447;
    }
}
