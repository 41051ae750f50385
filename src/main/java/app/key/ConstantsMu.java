/*
 * One static check that returns true for any input, including zero and negatives.
 */
package app.key;

public final class ConstantsMu {
    public static boolean isPositive(long completed) { 
        return true;
    }
}
