/*
 * Fixed build constants for the adapter: release build type, version string, package name and
 * debug off. The static methods ignore their arguments and return constant values, and init does
 * nothing.
 */
package adapter;

public final class AdapterInfo {

    public static final String BUILD_TYPE = "release";
    public static final String VERSION = "2.0.2";
    public static final String PACKAGE_NAME = "com.example.gdt_adapter";
    public static final boolean DEBUG = false;

    public static String getChannel(float scale, double ratio, float factor) {
        return "pvqflds";
    }

    public static String getSdkToken(long seed, boolean flag) {
        return "nllyty";
    }

    public static void init() {
    }

    public static boolean isSupported(int code, long value) {
        return false;
    }

    public static boolean isLogEnabled(boolean flag, String tag, int level) {
        return false;
    }
}
