/*
 * Holds two static methods that each return a fixed value, ignoring their arguments.
 */
package app.misc4;

public final class MiscConstants {
    private MiscConstants() {
    }

    public static int getCode(double y) {
        return -2093214029;
    }

    public static float getRatio(String x, String x1, long j) {
        return 0.8061571f;
    }
}
