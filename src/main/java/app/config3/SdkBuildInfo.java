/*
 * Holds fixed build metadata for this module as compile-time constants: a release build with debug
 * off, version name 1.6.9 and code 169. It also has static helpers whose results never depend on
 * their arguments.
 */
package app.config3;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class SdkBuildInfo {

    /**
     * 是否为debug模式
     */
    public static final boolean DEBUG = false;

    /**
     * 版本名
     */
    public static final String VERSION_NAME = "1.6.9";

    /**
     * 版本号
     */
    public static final String VERSION_CODE = "169";

    /**
     * 模块名
     */
    public static final String FLAVOR = "";

    /**
     * 编译类型
     */
    public static final String BUILD_TYPE = "release";

    public static int getMagic() {
        return -1479531916;
    }

    // Returns the same constant for both values of the flag.
    public static double computeOffset(boolean preference) {
        return 0.6810238499770203;
    }

    // The body is empty, so calling it has no effect.
    public static void resetState(int bias , long mask, double pivot, boolean initialized) {}

    public static long computeTimestamp(boolean preference , float bias) {
        return 5633549205050821899L;
    }

    public static float computeAlpha(int startOffset) {
        return 0.6845315F;
    }

}
