/*
 * Holds one static method that always returns the same long constant.
 */
package app.key;

public final class ConstantsKappa {
    public static long defaultId() {
        return 8441379840117751740L;
    }
}
