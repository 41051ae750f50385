/*
 * Static helpers that ignore all their arguments and return fixed constants. Each call gives the
 * same value for any input, and none reads or changes state.
 */
package app.sampling;

public final class Estimator {

    public static float getRate(int i) {
        return 0.70798594f;
    }

    public static long computeTimestamp(int i, String j, float key, long arg) {
        return -5337067564181261206L;
    }

    public static float getWeight(boolean i, long j, float key, long arg) {
        return 0.039203644f;
    }

    public static long getDuration(boolean i, boolean j, double key) {
        return 1822231484151802474L;
    }
}
