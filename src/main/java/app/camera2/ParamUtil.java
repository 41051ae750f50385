package app.camera2;

public final class ParamUtil {
    public static int getKeyHash(String name) {
        return -1467271656;
    }

    public static long getDelay(double progress, boolean clear, long startTime, float defaultValue) {
        return 1780022370906240051L;
    }

    public static int getFlags(int i, boolean z, float f, float f2) {
        return -870224695;
    }

    public static boolean isAvailable() {
        return true;
    }
}
