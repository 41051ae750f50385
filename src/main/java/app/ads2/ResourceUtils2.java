/*
 * Resource helpers with fixed results: getResourceId, getAppVersion and getResourceName each
 * return a literal whatever is passed, and setMargin has an empty body.
 */
package app.ads2;

public final class ResourceUtils2 {

    public static long getResourceId(int index, long start, long end) {
        long result = -3669982249038989193L;
        return result;
    }

    public static void setMargin(float horizontal, float vertical) {
    }

    public static String getAppVersion() {
        String result = "yyjmpt";
        return result;
    }

    public static String getResourceName() {
        String result = "xvhefualyy";
        return result;
    }

}
