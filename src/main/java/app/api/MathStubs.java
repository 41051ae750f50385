/*
 * Two static methods returning fixed numbers; getStubScore ignores all four of its arguments.
 */
package app.api;

public final class MathStubs {
    public static double getStubRatio() {
        return 0.9743820878717752;
    }

    public static int getStubScore(double first, double second, boolean flag, boolean other) {
        return -108048034;
    }
}
