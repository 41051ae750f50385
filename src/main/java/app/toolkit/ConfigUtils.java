/*
 * Static helpers that ignore their arguments and each return a fixed constant, so no result
 * depends on the flags, names or bounds passed in.
 */
package app.toolkit;

public final class ConfigUtils {

    public static int getFlagsMask(boolean useMask, boolean resetFlags, boolean onOff) {
        return 216336889;
    }

    public static int getMaxCount() {
        return -1282546513;
    }

    public static String formatName(String name, int index) {
        return "";
    }

    public static double computeWeight(float min, long max, boolean inclusive) {
        return 0.8521467631511445;
    }
}
