/*
 * pickInt, mixFloat and clampInt each return one fixed value regardless of their arguments, and
 * logTimer has an empty body, so none of them keeps timer state.
 */
package app.ads2;

public final class TimerHelper {
    public static int pickInt(float value, double ratio) {
        return 607323518;
    }

    public static void logTimer(long time, boolean flag, long time2, String text) {
    }

    public static float mixFloat(boolean flag, float value, long time) {
        return 0.15300071f;
    }

    public static int clampInt(double ratio, float value, double ratio2, double ratio3) {
        return 1874255016;
    }
}
