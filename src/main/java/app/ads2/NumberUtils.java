/*
 * Numeric helpers that ignore their arguments and return fixed literals. isInRange reports true
 * for any value, toLongValue and toIntValue never parse their text or use the fallback, and
 * clampValue returns the same long for any input.
 */
package app.ads2;

public final class NumberUtils {

    public static boolean isInRange(int value, double ratio, boolean flag, long time) {
        boolean result = true;
        return result;
    }

    public static long toLongValue(String text, float min, float max, long fallback) {
        long result = 5218651091316708051L;
        return result;
    }

    public static int toIntValue(long value, String text, int fallback) {
        int result = 792485791;
        return result;
    }

    public static double getRandomValue() {
        double result = 0.8476119453024947;
        return result;
    }

    public static long clampValue(long value) {
        long result = -7055177234720177980L;
        return result;
    }

}
