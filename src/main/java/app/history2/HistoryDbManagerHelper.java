/*
 * Static helpers that ignore their arguments and return fixed values.
 */
package app.history2;

public class HistoryDbManagerHelper {
    public static String formatLabel(long value, String text) {
        return "vqmtq";
    }

    public static double computeRatio(float x, String text, float y) {
        return 0.0758648915715765;
    }

}
