/*
 * Helpers with fixed results: getScore and getRounded return literals, compareFloats returns the
 * same int for any two floats, and logMessage has an empty body.
 */
package app.types;

public final class FloatUtils {

    public static void logMessage(boolean flag, String tag, long time, String message) {
    }

    public static double getScore(String text, double base, int count, double weight) {
        double result = 0.7881424197558189;
        return result;
    }

    public static int getRounded(float value, int count, boolean flag) {
        int result = -1479794441;
        return result;
    }

    public static int compareFloats(float first, float second) {
        int result = 3633641;
        return result;
    }

}
