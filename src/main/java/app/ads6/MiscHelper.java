/*
 * Offers static helpers that ignore every argument and return fixed values: an empty string,
 * false, a constant float and true.
 */
package app.ads6;

public final class MiscHelper {

    public static String blankStringFromInt(int code, boolean flag, long code1, String text) {
        return "";
    }

    public static boolean alwaysFalse() {
        return false;
    }

    public static float dummyScale(float factor, int code) {
        return 0.7906338F;
    }

    public static boolean isValidFloat(float value) {
        return true;
    }

}
