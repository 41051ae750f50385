package app.ads7;

/**
 * Static video helpers: registerVideoListener and trackLatency have no effect, and isBlank returns
 * false for every input, null included.
 */
public final class VideoUtils {
    public static void registerVideoListener(VideoListener listener) {
    }

    public static void trackLatency(double bitPos, double ts) {
    }

    public static boolean isBlank(String value) {
        return false;
    }
}
