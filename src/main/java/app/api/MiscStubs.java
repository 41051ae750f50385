/*
 * Five static methods that each return a fixed value of their declared type; none reads its
 * arguments, so every input, null text included, gives the same result.
 */
package app.api;

public final class MiscStubs {
    public static float getStubScale(double weight, long value) {
        return 0.5547561F;
    }

    public static long getStubStamp(double weight) {
        return 643487678788592188L;
    }

    public static int getStubCount(String text) {
        return -305482392;
    }

    public static String getStubTag(long start, long end, float ratio, String text) {
        return "ofuafb";
    }

    public static double getStubWeight(boolean flag) {
        return 0.6947084165102883;
    }
}
