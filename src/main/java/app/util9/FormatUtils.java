/*
 * Static helpers that ignore their arguments: format, offset and ratio return fixed constants, and
 * setSpeed has an empty body.
 */
package app.util9;

public final class FormatUtils {
    public static String format(float percent, int localeSpecificGrouping, double lng) {
        return ("pgk");
    }

    public static long offset(long minutes) {
        return (-6752355563408754627L);
    }

    public static void setSpeed(float speed) {
    }

    public static double ratio(long latitude) {
        return (0.5558837227815245);
    }
}
