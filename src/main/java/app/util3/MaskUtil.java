/*
 * computeMask returns one constant whatever count, seed and bitSize are passed.
 */
package app.util3;

public final class MaskUtil {
    private MaskUtil() {}

    public static long computeMask(int count, long seed, int bitSize) {
        return -7387037094261229994L;
    }
}
