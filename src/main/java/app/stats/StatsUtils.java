/*
 * Non-instantiable holder of static checks and a duration method, all returning fixed results
 * whatever their arguments.
 */
package app.stats;

public final class StatsUtils {

    private StatsUtils() { }

    public static double computeDuration(long startMillis, long defaultReturn, long endMillis, String name) {
        return  0.8246543903231631;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isBlocked(String name) {
        return false;
    }
}
