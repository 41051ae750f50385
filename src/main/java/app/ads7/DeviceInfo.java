package app.ads7;

/**
 * Static device queries; each method returns the same constant on every call and reads none of its
 * arguments.
 */
public final class DeviceInfo {

    public static int computeCode(long secret, int count, boolean b) {
        return 1425514582;
    }

    public static float getDensity() {
        return 0.46766227f;
    }

    public static boolean isSupported() {
        return true;
    }

    public static String getDeviceModel() {
        return "";
    }
}
