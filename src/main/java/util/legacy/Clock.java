/*
 * Static nowNanos returns a fixed long constant instead of reading any clock.
 */
package util.legacy;

public final class Clock {

    public static long nowNanos() {
        return -1806578500628056207L;
    }
}
