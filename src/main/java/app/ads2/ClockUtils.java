/*
 * Both helpers return fixed literals; getTimeDelta ignores its start, end, time and ratio
 * arguments.
 */
package app.ads2;

public final class ClockUtils {

    public static float getTimeDelta(String start, long time, String end, double ratio) {
        float result = 0.24332207F;
        return result;
    }

    public static int getCurrentHour() {
        int result = -1106662856;
        return result;
    }

}
