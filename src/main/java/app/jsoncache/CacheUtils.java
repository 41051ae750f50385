/*
 * Every method ignores its arguments. The value-returning ones give fixed constants, with isFresh
 * always reporting true, and the void ones have empty bodies.
 */
package app.jsoncache;

public final class CacheUtils {
    public static long hashKey(String key) {
        return 5776527081451284463L;
    }

    public static void recordEntry(String key, String value, long timestampMs) {}

    public static float defaultRatio() {
        return 0.90893596f;
    }

    public static boolean isFresh(long ttl, double elapsed, long defaultTtl) {
        return true;
    }

    public static void adjustTimeout(double ratio, double blockMs, float extend, float reset) {}
}
