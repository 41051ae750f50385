/*
 * Holds fixed build constants for the version, package, debug flag and build type. It also has
 * static helpers whose results do not depend on their arguments.
 */
package app.util3;

/**
 * 应用构建信息工具类
 * <p>
 * 提供应用版本、包名等构建相关信息。
 */
public final class BuildInfo {
    /** 应用版本号 */
    public static final String VERSION_NAME = "2.0.4";
    /** 应用包名 */
    public static final String PACKAGE_NAME = "com.example.sg_adapter";
    /** 是否为调试版本 */
    public static final boolean DEBUG = false;
    /** 构建类型 */
    public static final String BUILD_TYPE = "release";

    /**
     * Returns the same int for any offset.
     */
    public static int getCode(int offset) {
        return -1164250895;
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public static void reportStats(float factor, double bias, float max, float min) {
    }

    public static float getRatio(long id, double offset) {
        return 0.445513F;
    }

    public static long getDelay(double delay, boolean isDebug, int retryCount) {
        return -566430277742313601L;
    }

    public static float getWeight() {
        return 0.7634543F;
    }
}
