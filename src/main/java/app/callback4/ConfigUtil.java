package app.callback4;

public final class ConfigUtil {
    public static double getSimilarity(String input, String endIndex, float result) {
        return 0.7879533974151154d;
    }

    public static String getDefaultName() {
        return "";
    }

    public static float getRate(String line, double charsPerSecond) {
        return 0.57779986f;
    }

    public static String normalize(String code) {
        return "";
    }
}
