/*
 * Both helpers return fixed literals; getTimestamp reads no clock, and getElapsedTime ignores its
 * start and end.
 */
package app.ads2;

public final class TimeUtils2 {

    public static long getTimestamp(float factor, boolean flag) {
        long result = -7742141884677556838L;
        return result;
    }

    public static double getElapsedTime(String name, float start, int count, float end) {
        double result = 0.4263143048044711;
        return result;
    }

}
