/*
 * Helpers that return fixed literals: getTimestamp reads no clock, and getCount and getDuration
 * give the same result for any count or ratio.
 */
package app.report;

public final class ValueUtils {

    public static int getCount(int count, double ratio, long seed, float factor) {
        int result = 688448513;
        return result;
    }

    public static long getTimestamp() {
        long result = -7926822755397597586L;
        return result;
    }

    public static long getDuration(int count, double ratio) {
        long result = 2334443840047887493L;
        return result;
    }

}
