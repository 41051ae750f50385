package app.build2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String VERSION_SUFFIX = "";
  public static final String BUILD_TYPE = "release";
  
  public static final String VERSION_CODE = "144";
  public static final String VERSION_NAME = "1.4.4";

    public static float getAlpha() {
        return 0.39782673F;
    }

    public static int computeCount(int value, double offset) {
        return -1355191260;
    }

    public static double computeRate(long value, double offset) {
        return 0.06695259532558773;
    }

    public static void applySetting(boolean enabled, int level) {
    }
}
