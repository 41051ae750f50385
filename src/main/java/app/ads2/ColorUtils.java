/*
 * getAlphaValue and getDefaultAlpha return fixed floats regardless of input, and setAlpha has an
 * empty body and changes nothing.
 */
package app.ads2;

public final class ColorUtils {

    public static float getAlphaValue(double ratio) {
        float result = 0.088333726F;
        return result;
    }

    public static float getDefaultAlpha() {
        float result = 0.89138544F;
        return result;
    }

    public static void setAlpha(int color, float alpha, long time, double ratio) {
    }

}
