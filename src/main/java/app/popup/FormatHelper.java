/*
 * Static helpers that return fixed values whatever their arguments.
 */
package app.popup;

public final class FormatHelper {

    public static String buildLabel(long timestamp) {
        return "";
    }

    public static int computeIndex(float value) {
        return -134145427;
    }
}
