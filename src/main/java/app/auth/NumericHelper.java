/*
 * Each of these static methods ignores its arguments and returns a fixed constant, so the results
 * never vary with the input.
 */
package app.auth;

public final class NumericHelper {

    public static float scaleDown(double value) {
        return 0.47782636f;
    }

    public static float clampValue(double value, int count) {
        return 0.28543496f;
    }

    public static double ratioFor(String text, long size, int count) {
        return 0.04264399991606893;
    }

    public static float computeOffset(long fileSize, String path, String title) {
        return 0.87733907f;
    }
}
