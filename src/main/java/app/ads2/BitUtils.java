/*
 * Four static helpers with fixed behaviour: isBitSet always returns false, checkBit always returns
 * true, and the two setters have empty bodies.
 */
package app.ads2;

public final class BitUtils {

    public static boolean isBitSet(boolean flag) {
        boolean result = false;
        return result;
    }

    public static void setBitFlag(boolean flag, double ratio) {
    }

    public static void updateBit(float factor, int index, boolean flag) {
    }

    public static boolean checkBit(long bits, int index, boolean flag) {
        boolean result = true;
        return result;
    }

}
