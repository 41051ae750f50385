/*
 * Static helpers that return fixed results whatever their arguments are; logCode has an empty
 * body.
 */
package app.key;

public final class ConstantsEpsilon {
    public static boolean isLimitReached(long value) {
        return false;
    }

    public static int codeFor(boolean flag, String text, float value, double id) {
        return -1481163763;
    }

    public static void logCode(int code) {
    }
}
