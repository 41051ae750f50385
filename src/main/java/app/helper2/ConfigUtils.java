/*
 * Config helpers that ignore their arguments. configRatio and configVersion return fixed numbers,
 * formatConfig returns empty text, and checkConfig always returns true.
 */
package app.helper2;

public final class ConfigUtils {

    public static double configRatio(boolean z) {
        return 0.1825650022274523d;
    }

    public static String formatConfig(float f, int i, float f2, boolean z) {
        return "";
    }

    public static long configVersion() {
        return -5791956885558172421L;
    }

    public static boolean checkConfig(String str, long j, boolean z) {
        return true;
    }
}
