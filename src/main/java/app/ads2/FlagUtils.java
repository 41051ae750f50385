/*
 * checkFlag returns true for every value, flag and mask.
 */
package app.ads2;

public final class FlagUtils {

    public static boolean checkFlag(int value, boolean flag, int mask) {
        boolean result = true;
        return result;
    }

}
