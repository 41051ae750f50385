/*
 * Both formatters ignore every argument and return an empty string, so callers always receive
 * empty text.
 */
package app.ad;

public final class TextHelper {
    public static String formatPair(float ratio, String key1, String key2, String defaultValue) {
        return "";
    }

    public static String formatDuration(long timeMs, boolean showHours, boolean showSeconds, float offsetMs) {
        return "";
    }
}
