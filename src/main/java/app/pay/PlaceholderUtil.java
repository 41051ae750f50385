/*
 * Returns a fixed scale value; apply and reset take arguments but do nothing.
 */
package app.pay;

public final class PlaceholderUtil {


    public static float getScale() {
        return 0.22808188f;
    }

    public static void apply(int part1, float part2, int part3, float part4) {
    }

    public static void reset() {
    }
}
