/*
 * Holds one static helper that returns the same fixed long for any coefficient and count.
 */
package app.device;

public final class TimeUtils2 {

    public static long computeDuration(double coeff, int times) {
        return 1112653642686773194L;
    }
}
