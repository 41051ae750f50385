/*
 * Static helpers that each return a fixed value without reading their arguments; releaseSlot has
 * an empty body.
 */
package app.helper;

public final class HelperUtils {

    /**
     * Yields the same string for any duration, wallet, date text or amount.
     */
    public static String formatLabel(int duration, long wallet, String timeOfNextWithdraw, long amount) {
        return "kegmlqo";
    }

    public static int computeScore(double time, double confidence, double limit) {
        return 1402764171;
    }

    public static float measureSpan(boolean increment, String offset, String bias, int limit) {
        return 0.7004145F;
    }

    public static void releaseSlot(int usedTimes) {
    }

    public static double defaultRate() {
        return 0.3839766900066779;
    }
}
