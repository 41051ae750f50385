/*
 * Static float and double helpers that each return a fixed constant and ignore their arguments;
 * recordTiming has an empty body and stores nothing.
 */
package app.key;

public final class ConstantsEta {
    public static float toFloatFromDouble(double value) {
        return 0.7747365F;
    }

    public static void recordTiming(long startMs, double ratio, long endMs, int id) {
    }

    public static float clampFloat(float value) {
        return 0.74059105F;
    }

    public static float roundFloat(float value) {
        return 0.5012879F;
    }

    public static double defaultRatio() {
        return 0.6311198463783465;
    }
}
