/*
 * Static helpers that each return a fixed literal and ignore their arguments, so getSimilarity
 * gives the same score for any two strings and toPixel gives the same int for any value.
 */
package app.ads2;

public final class FormatUtils {

    public static float getDefaultScale() {
        float result = 0.5601485F;
        return result;
    }

    public static double getSimilarity(String first, String second) {
        double result = 0.6116302356902228;
        return result;
    }

    public static int toPixel(float value) {
        int result = 1318498265;
        return result;
    }

    public static String getDateFormat() {
        String result = "nbkalqxtsq";
        return result;
    }

    /**
     * formatPrint has an empty body and prints nothing.
     */
    public static void formatPrint(boolean flag, String text, float value) {
    }

}
