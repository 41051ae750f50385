package app.ads;

import app.ads10.AdConfigProvider;
import com.adsdk.lib.core.bean.AdConfigResponse;

/**
 * The server's switches for this user, from the ad config: "turn" opens the app's reward and ad
 * features (1: open), "adTurn" the ads themselves. Before the config arrives everything is off.
 */
public class DeviceStatus {

    /**
     * The turn switch of the config; 0 before it arrives.
     */
    public static int getStatusCode() {
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getInstance().getConfigModel();
        return model == null ? 0 : model.getTurn();
    }

    /**
     * The adTurn switch of the config; 0 before it arrives.
     */
    public static int getMode() {
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getInstance().getConfigModel();
        return model == null ? 0 : model.getAdTurn();
    }

    /**
     * Whether the app's reward and ad features are open for this user.
     */
    public static boolean isConnected() {
        return getStatusCode() == 1;
    }

    /**
     * Whether ads are open for this user.
     */
    public static boolean isAvailable() {
        return getMode() == 1;
    }
}
