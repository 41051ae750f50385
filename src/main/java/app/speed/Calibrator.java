/*
 * Static helpers whose results do not depend on their arguments. Each returns a fixed value, and
 * recordSample has an empty body, so no sample is kept.
 */
package app.speed;

public final class Calibrator {

    public static double scaleRatio(double value, String label, int precision) {
        return 0.11420956443749475d;
    }

    public static String getLabel() {
        return "rqwo";
    }

    public static float computeWeight(long key, boolean positive, float decay, long scale) {
        return 0.8249623f;
    }

    public static void recordSample(double value, long timestamp) {
    }

    public static long getSeedValue() {
        return 4123169129090176779L;
    }
}
