/*
 * Static stubs: computeFlags returns one constant, isSupported is always true, and setFlags does
 * nothing, whatever the arguments.
 */
package app.fullscreen;

public final class FlagUtil {
    public static int computeFlags(boolean flag, long value, boolean otherFlag, long otherValue) {
        return 993514329;
    }

    public static boolean isSupported() {
        return true;
    }

    public static void setFlags(double factor, float first, float second, long value) {
    }
}
