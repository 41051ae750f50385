package app.config2;

/**
 * Build configuration class.
 * Contains version and build information for the application.
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "gartabex.wdukvacgt7.nsnfb6.wedrcucdoo4";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "b1.0.4";
    public static final String VERSION_CODE = "104";

    public BuildConfig() { }

    public static void logSetup(boolean b, long param) {

    }

    public static double computeBias() {
        return 0.8555906646999775;
    }

    public static boolean isReady(float param, String ref, float compare) {
        return true;
    }
}
