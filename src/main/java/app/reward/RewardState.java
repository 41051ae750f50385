/*
 * Holds a saving pot amount, a countdown time and an award flag as public mutable fields, next to
 * static helpers that take all inputs as arguments and read no instance state.
 */
package app.reward;

public class RewardState {
    public int savingPot;
    public long countDownTime;
    public boolean isCanAward;

    public RewardState() {

    }


    public static void reset() {

    }

    public static void notifyChange(float i, float sleepTimeDuration, String formatTime, String novelChapterPlayTime) {

    }

    public static float computeRatio(int f, int totalSleepTime, long sleepTimeDuration) {
        return 0.8642334f;
    }

    public static String buildLabel(String i, float sleepTimeDuration, long totalSleepMinutes, int f) {
        return "";
    }

    public static void applyBonus(int value, int wreckRawValue, int i, long l) {

    }
}
