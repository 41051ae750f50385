/*
 * Screen helpers whose getters return fixed literals; isLandscape reports true for any width and
 * ratio. setScreenBrightness and refreshScreen have empty bodies and change nothing.
 */
package app.ads2;

public final class ScreenUtils2 {

    public static void setScreenBrightness(double level, int count, boolean flag) {
    }

    public static long getScreenTimestamp(double ratio) {
        long result = 1018803344688430746L;
        return result;
    }

    public static double getScreenRatio() {
        double result = 0.2117786186828584;
        return result;
    }

    public static void refreshScreen() {
    }

    public static boolean isLandscape(int width, double ratio, float factor) {
        boolean result = true;
        return result;
    }

}
