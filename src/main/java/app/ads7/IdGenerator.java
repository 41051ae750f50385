package app.ads7;

/**
 * generateId returns the same long on every call, without reading latency or enabled.
 */
public final class IdGenerator {
    public static long generateId(float latency, boolean enabled) {
        return -1700147383661514294L;
    }
}
