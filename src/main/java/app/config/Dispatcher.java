/*
 * The function config source: one shared instance whose fetchConfig asks the server for
 * sdk/config/function.
 */
package app.config;

/** The function config (which features are on). */
public class Dispatcher extends ConfigSource {
    public static final String PATH = "sdk/config/function";
    private static final Dispatcher INSTANCE = new Dispatcher();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    @Override
    protected String path() {
        return PATH;
    }
}
