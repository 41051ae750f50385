/*
 * getByteCount returns one fixed long, whatever its arguments are.
 */
package app.ads2;

public final class ByteUtils {

    public static long getByteCount(boolean flag, long size) {
        long result = -6735332787130531335L;
        return result;
    }

}
