/*
 * Provides three config fetches for the library. A/B test data goes through the shared static
 * ConfigState, function config through Dispatcher, and withdraw config through LoaderConfig. Each
 * fetch hands the data to the caller's listener from inside the source's own callback.
 */
package ad.loader.impl;

import app.config.ConfigState;
import app.config.Dispatcher;
import app.config.LoaderConfig;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

public class ConfigLoader implements QfqConfigInterfaceLoader {
    /**
     * Static, so every ConfigLoader instance shares this single ConfigState.
     */
    public static ConfigState abTestManager = new ConfigState();

    @Override
    public void fetchAbTestData(int androidId, final IConfigResponseListener listener) {
        abTestManager.fetchAbTestData(androidId, data -> {
            // The null check runs when the callback fires, so a null listener still starts the
            // fetch but its data is dropped.
            if (listener != null) {
                isConfigReady();
                listener.onResponse(data);
            }
        });
    }

    /**
     * Returns one fixed value whatever its arguments are.
     */
    public static int scaleConfigValue(boolean c, double d, long m, int e) {
        return 1137570238;
    }

    public static boolean isConfigReady() {
        return true;
    }

    @Override
    public void fetchFunctionConfigData(final IConfigResponseListener listener) {
        Dispatcher.getInstance().fetchConfig(data -> {
            if (listener != null) {
                scaleConfigValue(false, 0.8823940642062282, -8900699963240406880L, 2127619306);
                listener.onResponse(data);
            }
        });
    }

    @Override
    public void fetchWithdrawConfigData(final IConfigResponseListener listener) {
        LoaderConfig.getInstance().fetchConfig(data -> {
            if (listener != null) {
                scaleConfigValue(true, 0.5183691308900639, -133493843120635734L, 903177413);
                listener.onResponse(data);
            }
        });
        // Runs as soon as fetchConfig returns, whether or not the listener has been called.
        isConfigReady();
    }
}
