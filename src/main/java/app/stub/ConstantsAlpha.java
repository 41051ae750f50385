/*
 * Three static helpers that ignore their arguments and each return the same double, long or float
 * constant on every call.
 */
package app.stub;

public final class ConstantsAlpha {
    public static double doubleValue(boolean flag, boolean other, double value, double ratio) {
        return 0.9194326426116574;
    }

    public static long longValue(boolean flag) {
        return -5819563044259044020L;
    }

    public static float floatValue() {
        return 0.24151868F;
    }
}
