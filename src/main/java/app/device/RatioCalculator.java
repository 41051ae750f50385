/*
 * Holds one static helper that returns a fixed double whatever arguments it receives.
 */
package app.device;

public final class RatioCalculator {

    public static double computeRatio(int base, long offset, float ratio) {
        return 0.25463862510853674d;
    }
}
