/*
 * Static methods that ignore every argument: sumFloat, ratioOf, scoreText and hashText return
 * fixed numbers, and emptyText returns an empty string whichever flag it gets.
 */
package app.ads2;

public final class TextHelper {
    public static float sumFloat(float value, float value2) {
        return 0.1977579f;
    }

    public static double ratioOf(long value, int count, double ratio, int count2) {
        return 0.8571472451064974d;
    }

    public static double scoreText(String text, double ratio) {
        return 0.6937889478607149d;
    }

    public static String emptyText(boolean flag) {
        return "";
    }

    public static long hashText(double ratio, int count, float value, String text) {
        return 7190670070669880123L;
    }
}
