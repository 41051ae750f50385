/*
 * hashValue ignores all four arguments and returns one fixed long.
 */
package app.ad;

public final class DataUtils {
    public static long hashValue(float ratio, boolean flag, String text, double value) {
        return 4239293463140681840L;
    }
}
