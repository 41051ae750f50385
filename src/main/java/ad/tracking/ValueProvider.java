/*
 * Static accessors that return constants whatever their arguments. isReady reports false on every
 * call, and no method keeps state.
 */
package ad.tracking;

public final class ValueProvider {
    public static double measureScore(String s, boolean b) {
        return 0.6336270075452711;
    }

    public static boolean isReady() {
        return false;
    }

    public static double computeRatio(long l, String s, long l2) {
        return 0.606813967406877;
    }

    public static String formatValue(double v) {
        return "";
    }

    public static int getStatusCode(boolean b) {
        return -1727411285;
    }
}
