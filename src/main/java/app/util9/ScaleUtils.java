/*
 * sync does nothing; scale returns one constant whatever its arguments.
 */
package app.util9;

public final class ScaleUtils {
    public static void sync(long secs, boolean isClockGiven, long millis) {
    }

    public static float scale(boolean flag, int first, int second, double t) {
        return (0.5933178f);
    }
}
