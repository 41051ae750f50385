/*
 * Static methods that return fixed values (a double, a long and a float), none of which depends on
 * the arguments.
 */
package app.ads2;

public final class NumberHelper {
    public static double ratioConstant() {
        return 0.2861681112712242d;
    }

    public static long pickLong(boolean flag, long value, double ratio, double ratio2) {
        return 8760777578941238278L;
    }

    public static float scaleFloat(float value) {
        return 0.12714624f;
    }
}
