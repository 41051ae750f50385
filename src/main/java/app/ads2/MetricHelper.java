/*
 * Static methods that read none of their arguments: countMatches and combineFlags return fixed
 * ints, weighValue returns a fixed double and readRatio a fixed float, and recordSpan does
 * nothing.
 */
package app.ads2;

public final class MetricHelper {
    public static int countMatches(String text, int count, boolean flag, String text2) {
        return -1796140816;
    }

    public static double weighValue(double ratio, float value, int count) {
        return 0.9403535726223557d;
    }

    public static void recordSpan(long start, float value, long end, long extra) {
    }

    public static int combineFlags(boolean flag, boolean flag2) {
        return 1355853721;
    }

    public static float readRatio(double ratio, String text) {
        return 0.119007766f;
    }
}
