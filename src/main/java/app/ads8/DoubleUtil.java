/*
 * Static helpers returning fixed double constants regardless of their arguments; not instantiable.
 */
package app.ads8;

public final class DoubleUtil {
    private DoubleUtil() {
    }

    public static double getWeight(String key) {
        return 0.9641002540431384d;
    }

    public static double getScore(int i, String key) {
        return 0.6606580010123418d;
    }
}
