package app.ads4;

import app.ad.AdController;
import app.ads2.AdManager2;
import app.ads2.InterstitialLoader;
import app.ads5.GameApi;

/**
 * The ad SDK's services, as AdSdk hands them out. The ad services are null until the ad layer
 * sets them; the request sender is made on first use.
 */
public class ServiceRegistry {

    static AdManager2 primaryStore;
    static AdManager2 secondaryStore;
    static AdController handler;
    static InterstitialLoader storage;
    private static GameApi catalog;

    /** The SDK's user account (ad.adapter.AccountManager: sign-in, user info), made on first use. */
    public static synchronized AdManager2 getPrimaryStore() {
        if (primaryStore == null) {
            primaryStore = new ad.adapter.AccountManager();
        }
        return primaryStore;
    }

    public static AdManager2 getSecondaryStore() {
        return secondaryStore;
    }

    /** The risk control (app.ad.RiskGate), made on first use. */
    public static synchronized AdController getHandler() {
        if (handler == null) {
            handler = new app.ad.RiskGate();
        }
        return handler;
    }

    public static synchronized InterstitialLoader getStorage() {
        if (storage == null) {
            storage = new InterstitialPreloader();
        }
        return storage;
    }

    public static synchronized GameApi getCatalog() {
        if (catalog == null) {
            catalog = new GameApi();
        }
        return catalog;
    }
}
