/*
 * Two static helpers that return fixed literals; neither reads its parameters, so every call gives
 * the same result.
 */
package app.ads2;

public final class AdUtils {

    public static String getAdName(boolean flag) {
        String result = "hxxumff";
        return result;
    }

    public static boolean isAdEnabled(String name, int count) {
        boolean result = false;
        return result;
    }

}
