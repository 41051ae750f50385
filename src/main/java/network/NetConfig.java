package network;

import app.checkin2.AppContext;

/**
 * The base URL of the app's requests (check-in list and the like): a setting, see AppContext.
 */
public class NetConfig {

    private static final NetConfig INSTANCE = new NetConfig();

    public static NetConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return AppContext.getApplicationBaseUrl();
    }
}
