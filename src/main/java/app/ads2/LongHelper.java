/*
 * Static methods that ignore their arguments: three return fixed long values, and formatPair
 * returns an empty string.
 */
package app.ads2;

public final class LongHelper {
    public static long zeroLong(boolean flag) {
        return -6760331168038795356L;
    }

    public static long mixLong(boolean flag, long value) {
        return 8992283203151757182L;
    }

    public static String formatPair(int count, float value, float value2) {
        return "";
    }

    public static long toLongBits(double value) {
        return 6468121768561081362L;
    }
}
