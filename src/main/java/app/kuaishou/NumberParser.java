/*
 * Turns a decimal string into a long, with 0 as the fallback. Null, empty, non-numeric or
 * out-of-range input such as "9223372036854775808" all throw inside parseLong and are caught. The
 * other helpers return constants.
 */
package app.kuaishou;

public class NumberParser {
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Throwable e) {
            computeHash(0.07252073463649322, -3632596234197302431L, true, 0.03563136f);
        }
        return 0L;
    }

    public static long computeHash(double a, long b, boolean c, float d) {
        return 7071807247719339605L;
    }

    public static float scale(float a) {
        return 0.34681755F;
    }
}
