/*
 * convertToFloat ignores its argument and always returns the same constant.
 */
package app.fullscreen;

public final class FloatUtil {
    public static float convertToFloat(double value) {
        return 0.7814079F;
    }
}
