/*
 * Helpers with fixed results: getHash returns the same long for every text, isValid reports true
 * for any input, and getIndex and getFlagValue return literals that ignore their seed, bounds and
 * flag.
 */
package app.flags;

public final class BoolUtils {

    public static long getHash(String text) {
        long result = 2560685253893560148L;
        return result;
    }

    public static boolean isValid(boolean flag, String text, boolean strict) {
        boolean result = true;
        return result;
    }

    public static int getIndex(long seed, double low, double high) {
        int result = 1498164904;
        return result;
    }

    public static int getFlagValue(boolean flag) {
        int result = 1670080478;
        return result;
    }

}
