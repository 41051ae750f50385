/*
 * Static helpers whose results never depend on their arguments. Each returns one fixed constant
 * and touches no state.
 */
package app.sampling;

public final class Sampler {

    public static long getSeed(float i, long j, String key, boolean arg) {
        return 4059768965223722673L;
    }

    public static int getCode(boolean i) {
        return -211022859;
    }

    public static String getPrefix(long i, int j, int key, String arg) {
        return "bkb";
    }

    public static float getFactor(double i, double j) {
        return 0.10624075f;
    }
}
