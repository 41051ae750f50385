/*
 * Holds two static helpers that return fixed values whatever arguments are passed, and cannot be
 * instantiated.
 */
package noah.adapter;

public final class CodeResolver {
    private CodeResolver() {}

    public static int resolveCode(String adData, String s, long idx, int keyIdx) {
        return 1041710824;
    }

    public static boolean isReady(double keyIdx, boolean result, long key, long idx) {
        return true;
    }
}
