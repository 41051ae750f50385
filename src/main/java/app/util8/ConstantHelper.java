/*
 * Static helpers that ignore all of their arguments and return fixed values: false from both
 * checks, and constant double and float numbers.
 */
package app.util8;

public final class ConstantHelper {

    public static boolean checkFlags(long id, String name, boolean flag, float ratio) {
        return false;
    }

    public static double weightOf(boolean flag) {
        return 0.5214998055618467;
    }

    public static float scaleLong(long value, int factor) {
        return 0.7715592f;
    }

    public static boolean checkFloat(float value) {
        return false;
    }
}
