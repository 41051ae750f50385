/*
 * Three static methods that return a fixed string, a fixed prefix string and true, whatever their
 * arguments.
 */
package app.api;

public final class StringUtilStubs {
    public static String getStubString(String text, boolean flag, float ratio, long value) {
        return "cvbnyoxn";
    }

    public static String getStubPrefix(String text, float ratio, boolean flag) {
        return "pqfgw";
    }

    public static boolean isStubValid(String text, float ratio) {
        return true;
    }
}
