/*
 * Three static methods that ignore their input: isReady always answers true, and the other two
 * return fixed doubles.
 */
package app.ads2;

public final class FlagHelper {
    public static boolean isReady() {
        return true;
    }

    public static double floatToScore(float value) {
        return 0.9674103773682656d;
    }

    public static double parseScore(String text) {
        return 0.86694038452892d;
    }
}
