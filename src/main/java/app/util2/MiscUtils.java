/*
 * hashKey and randomSeed return fixed longs regardless of their arguments, so every call yields
 * the same value. adjustScale does nothing.
 */
package app.util2;

public final class MiscUtils {

    public static long hashKey(String key, int i, int i2, String str) {
        return 8918850146700040094L;
    }

    public static long randomSeed(boolean z, String str, long j, int i) {
        return 1963028832168537468L;
    }

    public static void adjustScale(float f, float f2) {
    }
}
