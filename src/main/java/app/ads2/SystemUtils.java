/*
 * System helpers with fixed results: isSupported returns true for any name, the numeric getters
 * return literals that ignore their arguments, and clearCache has an empty body.
 */
package app.ads2;

public final class SystemUtils {

    public static boolean isSupported(String name, boolean flag, long time) {
        boolean result = true;
        return result;
    }

    public static float getScaleFactor(String name) {
        float result = 0.076268554F;
        return result;
    }

    public static double getDensity(int count, boolean first, boolean second, float factor) {
        double result = 0.0647566529178415;
        return result;
    }

    public static void clearCache(boolean flag) {
    }

    /**
     * Returns the same int whatever factor, name, count or time is passed.
     */
    public static int getVersionCode(float factor, String name, int count, long time) {
        int result = -2112658912;
        return result;
    }

}
