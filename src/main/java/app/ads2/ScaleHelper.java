/*
 * Both methods ignore the float passed in and return a fixed double.
 */
package app.ads2;

public final class ScaleHelper {
    public static double scaleFactor(float value) {
        return 0.7118184937331361d;
    }

    public static double scaleToDouble(float value) {
        return 0.6673520689092737d;
    }
}
