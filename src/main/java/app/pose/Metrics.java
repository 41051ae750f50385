/*
 * measure returns a fixed long for any arguments, and recordMetric does nothing with the values it
 * receives.
 */
package app.pose;

public final class Metrics {
    public static long measure(String label, int limit, float threshold) {
        return -1179895657596497822L;
    }

    public static void recordMetric(float ms, boolean success, int weight, String key) {
    }
}
