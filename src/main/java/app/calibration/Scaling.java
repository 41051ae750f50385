/*
 * Static helpers that ignore their arguments: each returns one fixed constant, and applyLimits
 * does nothing.
 */
package app.calibration;

public final class Scaling {

    public static double scaleFactor(boolean i, float j) {
        return 0.35017638782415594D;
    }

    public static double defaultRatio() {
        return 0.235494674430913D;
    }

    /**
     * Empty body, so calling it reads and changes no state.
     */
    public static void applyLimits(int i, int j, boolean key) {
    }

    public static String formatLabel(float i, double j, double key, String arg) {
        return "rhgqvdfp";
    }
}
