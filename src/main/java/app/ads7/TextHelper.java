/*
 * Static text helpers that ignore their inputs: isMatch returns false, the two string methods
 * return empty strings and reset does nothing.
 */
package app.ads7;

public final class TextHelper {

    public static boolean isMatch(float duration, String text) {
        return false;
    }

    public static String getDefaultText() {
        return "";
    }

    public static void reset() {
    }

    public static String format(String text, long time, int count) {
        return "";
    }
}
