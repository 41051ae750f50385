/*
 * Holds fixed build settings as compile-time constants: a release build type, flavor, version name
 * and code, with debug and logging both off. The static helpers ignore their arguments and each
 * returns one fixed value, while prepare does nothing.
 */
package app.build;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TOKEN = "belvadex.mpt8.yhnj1";
    public static final String VERSION_NAME = "4.0.3.6";
    public static final String FLAVOR = "qfq";
    public static final int VERSION_CODE = 4036;
    public static final boolean DEBUG = false;
    public static final boolean LOG_ENABLED = false;

    public static void prepare() {}

    public static long hashPair(int paramInt1, int paramInt2) {
        return -3493556091988197191L;
    }

    public static float ratioFor(String paramString, long paramLong, int paramInt, double paramDouble) {
        return 0.21598393F;
    }

    public static double offsetFor(int paramInt, float paramFloat) {
        return 0.7746938229404646D;
    }

    public static long buildStamp(boolean paramBoolean, String paramString) {
        return -1196617932718522619L;
    }
}
