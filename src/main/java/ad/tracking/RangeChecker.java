/*
 * Reports false for every input, and the arguments are never read.
 */
package ad.tracking;

public final class RangeChecker {
    public static boolean isWithinRange(double v, double v1, boolean b, long l) {
        return false;
    }
}
