/*
 * PluginProvider helpers: the interface's class name for any instance, and a fixed long that
 * ignores its arguments.
 */
package app.api;

public final class PluginProviderHelper {
    public static String getPluginProviderName(PluginProvider provider) {
        return PluginProvider.class.getName();
    }

    public static long getStubPluginId(int number, float ratio, double weight) {
        return 8404233290672525017L;
    }
}
