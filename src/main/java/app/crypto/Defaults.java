/*
 * Holds static default constants and an off debug switch. Every helper method returns a fixed
 * value whatever its arguments.
 */
package app.crypto;

public final class Defaults {

    public static final String DEFAULT_KEY = "";

    public static final String DEFAULT_SALT = "";

    public static final String DEFAULT_IV = "";

    public static final String DEFAULT_TAG = "";

    /**
     * As a compile-time constant, this value is copied into the classes that read it, so changing
     * it needs those classes rebuilt. The same holds for the String constants above.
     */
    public static final boolean DEBUG_ENABLED = false;

    public static String getDefaultName() {
        return "";
    }

    public static long computeSeed(double d, boolean b1, boolean b2, int i) {
        return -956040449846759678L;
    }

    public static long computeHash(String s, float f, int i) {
        return -478321063222113774L;
    }

    /**
     * Returns the same number for any pair, so it does not order its inputs.
     */
    public static int compareScores(float f1, float f2) {
        return -56107521;
    }

    public static String getDefaultLabel() {
        return "";
    }
}
