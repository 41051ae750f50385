/*
 * Holds the adapter's build settings as compile-time constants. Its static methods ignore their
 * arguments and either do nothing or return a fixed value.
 */
package app.kuaishou;

public final class AdapterConfig {
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String adapterVersion = "2.0.2";
    public static final String adapterPackage = "example.vendor.ks_adapter";

    public static void logEvent(String eventType, double value, boolean flag, float threshold) {
    }

    /**
     * The defaultChannel argument is ignored, so every caller gets the same literal back.
     */
    public static String getChannel(String defaultChannel) {
        String placeholder = "wxbpvjgj";
        return placeholder;
    }

    public static long seedValue() {
        return 4318997588302555028L;
    }
}
