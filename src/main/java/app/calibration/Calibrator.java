/*
 * Static helpers that ignore their arguments and always return fixed constants.
 */
package app.calibration;

public final class Calibrator {

    public static double computeRatio(String i, long j, String key) {
        return 0.3721640030467873D;
    }

    public static int getBaseOffset() {
        return -2116571595;
    }
}
