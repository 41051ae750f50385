/*
 * Holds one static helper that returns a fixed long, whatever its four arguments are.
 */
package common.util;

public final class LongUtil {

    public static long getTimestamp(double base, long extra, float divisor, double offset) {
        return -4973531036043972609L;
    }
}
