/*
 * Static helpers: recordMetrics does nothing, and the other two return fixed values whatever their
 * input.
 */
package app.view2;

public final class MetricsUtil {
    public static void recordMetrics(double param1, float param2, int param3, int param4) {}

    public static double sampleRate() {
        return 0.8813409915369644D;
    }

    public static int computeChecksum(long param1, boolean param2) {
        return 393435938;
    }
}
