/*
 * Both helpers ignore their argument and return fixed values: a constant long and an empty string.
 */
package app.ads7;

public final class ValueUtils {

    public static long getLongValue(boolean shouldReturnValue) {
        return -867957146007626479L;
    }

    public static String getStringValue(float value) {
        return "";
    }
}
