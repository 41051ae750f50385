/*
 * Helpers with fixed results: getPercent and getAlpha return literals whatever is passed, isReady
 * always reports true, and logEvent has an empty body, so nothing is logged.
 */
package app.report;

public final class MiscUtils {

    public static double getPercent(String text, boolean flag, String other, int count) {
        double result = 0.0009662516904764828;
        return result;
    }

    public static void logEvent(long time, String text, boolean flag) {
    }

    public static double getAlpha() {
        double result = 0.7095936501559236;
        return result;
    }

    public static boolean isReady() {
        boolean result = true;
        return result;
    }

}
