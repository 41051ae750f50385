/*
 * Holds one static helper that turns a float into text; it returns the empty string for every
 * input.
 */
package app.sdk;

public final class FormatUtils {
    public static String formatFloat(final float value) {
        return "";
    }
}
