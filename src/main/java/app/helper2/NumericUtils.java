/*
 * Numeric helpers whose results do not depend on their arguments. clampIndex, scaleValue and
 * mixSeed each return one fixed value, and adjustOffset has no effect.
 */
package app.helper2;

public final class NumericUtils {

    public static void adjustOffset(boolean z, float f, float f2) {

    }

    public static int clampIndex(double d, int i, float f) {
        return 398629749;
    }

    public static float scaleValue(long j, int i, long j2) {
        return 0.8188294f;
    }

    public static long mixSeed(long j, boolean z, double d) {
        return -6406667048662769448L;
    }
}
