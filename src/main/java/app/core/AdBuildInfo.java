/*
 * Exposes release-build metadata as constants: debug off, version 1.1.3, code 113. They are static
 * final primitives or strings, so the compiler inlines them wherever they are read.
 */
package app.core;

/**
 * Define BuildConfig with explicit properties.
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class AdBuildInfo {

    /**
     * 是否为debug模式
     */
    public static final boolean DEBUG = false;

    /**
     * 版本名
     */
    public static final String VERSION_NAME = "1.1.3";

    /**
     * 版本号
     */
    public static final String VERSION_CODE = "113";

    /**
     * 模块名
     */
    public static final String FLAVOR = "";

    /**
     * 编译类型
     */
    public static final String BUILD_TYPE = "release";

    public static float getRatio() {
        return 0.73606735F;
    }

}
