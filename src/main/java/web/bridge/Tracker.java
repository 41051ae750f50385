/*
 * Static report method takes an index and two flags but does nothing with them.
 */
package web.bridge;

public final class Tracker {

    public static void report(long index, boolean skelton, boolean cell) {
    }

}
