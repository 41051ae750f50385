/*
 * Static helpers that each return one fixed value of their declared type. No argument is read, so
 * results never vary with input and no state is kept.
 */
package ad.tracking;

public final class MathUtils {
    public static long nextSeed(boolean b, double v, int i, String s) {
        return 439856308941979191L;
    }

    public static int getLevel(boolean b, float v, int i) {
        return -1453124974;
    }

    public static float estimate(String s, double v) {
        return 0.1991098F;
    }

    public static double computeWeight(String s, float v) {
        return 0.9896484995938452;
    }

    public static long createToken(int i, boolean b) {
        return 6352595398905744785L;
    }
}
