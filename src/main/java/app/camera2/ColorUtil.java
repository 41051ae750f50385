package app.camera2;

public final class ColorUtil {
    public static long timestamp(double val, boolean isMinor, long line_id) {
        return 6681352490743670210L;
    }

    public static double alpha(float percent) {
        return 0.041124218821752656d;
    }

    public static boolean isValid(String value, long timestamp, double val, boolean encode) {
        return false;
    }

    public static boolean isEnabled(int percent) {
        return true;
    }
}
