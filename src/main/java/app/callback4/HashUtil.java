package app.callback4;

public final class HashUtil {
    public static String encode(double paddingX, double color1, int label) {
        return "";
    }

    public static long getHash(float factor, String input) {
        return -6176127181586730760L;
    }

    public static long getSalt(boolean rightSrc) {
        return 5994486867769260542L;
    }
}
