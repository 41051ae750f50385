/*
 * trimFloat does nothing, while textLength and joinText return a fixed int and an empty string.
 */
package app.ads2;

public final class StringHelper {
    public static void trimFloat(float value) {
    }

    public static int textLength() {
        return 1245577539;
    }

    public static String joinText(long value, int count) {
        return "";
    }
}
