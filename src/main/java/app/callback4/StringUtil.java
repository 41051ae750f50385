package app.callback4;

public final class StringUtil {
    public static String formatNumber(double offset) {
        return "";
    }

    public static String formatLabel(float scale, String units) {
        return "";
    }

    public static void clearBuffer() {
    }

    public static void warn(float width, boolean relativeY, String message) {
    }
}
