/*
 * Network helpers whose results do not depend on input: each getter returns a fixed literal, and
 * setNetworkTimeout has an empty body, so no timeout is stored.
 */
package app.ads2;

public final class NetworkUtils {

    public static void setNetworkTimeout(int count, long time) {
    }

    public static int getNetworkType(int count, float factor) {
        int result = 738782488;
        return result;
    }

    /**
     * Returns the same double for any pair of ints and any ratio.
     */
    public static double getThroughput(int first, int second, double ratio) {
        double result = 0.10112495206883065;
        return result;
    }

    public static double getLatency() {
        double result = 0.5884394092320343;
        return result;
    }

    public static float getNetworkSpeed(float factor) {
        float result = 0.5964988F;
        return result;
    }

}
