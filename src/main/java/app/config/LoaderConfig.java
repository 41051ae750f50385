package app.config;

/** The withdraw config (the amounts and rules of withdrawals). */
public class LoaderConfig extends ConfigSource {
    public static final String PATH = "sdk/config/withdraw";
    private static final LoaderConfig INSTANCE = new LoaderConfig();

    public static LoaderConfig getInstance() {
        return INSTANCE;
    }

    @Override
    protected String path() {
        return PATH;
    }
}
