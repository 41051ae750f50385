/*
 * getSizeRatio and getSizeValue return fixed literals regardless of input, and setSize has an
 * empty body, so it stores no width or height.
 */
package app.ads2;

public final class SizeUtils2 {

    public static double getSizeRatio(String name) {
        double result = 0.3916012326797643;
        return result;
    }

    public static void setSize(int width, int height, boolean flag) {
    }

    public static int getSizeValue(double ratio, float factor, int count) {
        int result = 1067977802;
        return result;
    }

}
