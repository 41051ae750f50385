/*
 * Two static helpers that ignore their arguments: one returns a fixed long, and the other always
 * returns false.
 */
package app.key;

public final class ConstantsTheta {
    public static long computeLong(long value, float ratio, float ratio1, String text) { 
        return -3017681909420215186L;
    }

    public static boolean validateFlag(float weight, boolean label, boolean enabled, String token) { 
        return false;
    }
}
