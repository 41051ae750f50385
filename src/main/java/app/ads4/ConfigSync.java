package app.ads4;

/**
 * The SDK's clock.
 */
public class ConfigSync {

    public static long getServerTime() {
        return System.currentTimeMillis();
    }
}
