/*
 * Logging helpers with fixed results: getLogRatio and getTag return literals, isLoggable returns
 * true for any tag and weights, and clearLog and logDebug do nothing.
 */
package app.ads2;

public final class LogUtils {

    public static double getLogRatio(boolean flag) {
        double result = 0.36365341391098704;
        return result;
    }

    public static String getTag() {
        String result = "xkhxo";
        return result;
    }

    public static boolean isLoggable(String tag, double ratio, float factor, double weight) {
        boolean result = true;
        return result;
    }

    public static void clearLog() {
    }

    public static void logDebug(boolean flag, long time) {
    }

}
