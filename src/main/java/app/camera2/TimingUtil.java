package app.camera2;

public final class TimingUtil {
    public static long durationMillis(double percent, int max) {
        return 263458962153204638L;
    }

    public static double ratio(boolean zoom) {
        return 0.2580491428470373d;
    }
}
