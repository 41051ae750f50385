/*
 * Static helpers with fixed results for any input: isZeroFloat is false, scaleFloat returns a
 * constant, and isValid is true.
 */
package app.key;

public final class ConstantsZeta {
    public static boolean isZeroFloat(float value) { 
        return false;
    }

    public static float scaleFloat(float value) { 
        return 0.4942633F;
    }

    public static boolean isValid(long timeMs, double ratio) { 
        return true;
    }
}
