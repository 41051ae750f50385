package ad.adapter;

import java.util.HashMap;
import java.util.Map;

import app.data.AdData;
import com.adsdk.lib.core.bean.EcpmResult;

/**
 * Loads an adapter's ad, or hands it the one a preload kept. A preload (onDataLoaded and its other names)
 * loads the ad and keeps it under (channel, type, ad id); the next show (bind and its other names) takes
 * the kept ad instead of loading again. isReady/getEcpm tell whether such an ad is kept.
 *
 * @param <T> the adapter's loaded ad (an AdResult)
 * @param <L> the listener the show reports to
 */
public class FeedAdLoader<T, L> {
    private static final Map<String, Object> CACHE = new HashMap<>();
    private final String key;

    public FeedAdLoader(String channel, int type, String adId) {
        this.key = key(channel, type, adId);
    }

    private static String key(String channel, int type, String adId) {
        return channel + "|" + type + "|" + adId;
    }

    public static boolean isReady(String channel, int type, String adId) {
        synchronized (CACHE) {
            return CACHE.containsKey(key(channel, type, adId));
        }
    }

    public static EcpmResult getEcpm(String channel, int type, String adId) {
        Object kept;
        synchronized (CACHE) {
            kept = CACHE.get(key(channel, type, adId));
        }
        if (kept == null) {
            return new EcpmResult(false, null);
        }
        return new EcpmResult(true, app.ads6.CallbackDefaults.getAdEcpm(kept instanceof AdResult ? (AdResult<?>) kept : null));
    }

    /** Drops the ad a preload kept for this key (the next show loads anew). */
    public void reset() {
        synchronized (CACHE) {
            CACHE.remove(key);
        }
    }

    /** Shows the kept ad, or loads one and shows it; a failed load reaches the listener's error. */
    @SuppressWarnings("unchecked")
    public void bind(LoaderListener<T, L> listener, L callback) {
        T kept;
        synchronized (CACHE) {
            kept = (T) CACHE.remove(key);
        }
        if (kept != null) {
            listener.showAd(kept, callback);
            return;
        }
        listener.loadAd(new LoadCallback<T>() {
            @Override
            public void success(String adId, T result) {
                listener.showAd(result, callback);
            }

            @Override
            public void error(int code, String message) {
                listener.showError(code, message, callback);
            }
        });
    }

    public void attach(LoaderListener<T, L> listener, L callback) {
        bind(listener, callback);
    }

    public void bindListener(LoaderListener<T, L> listener, L callback) {
        bind(listener, callback);
    }

    /** Preloads: loads the ad and keeps it for the next show, answering the data callback. */
    public void onDataLoaded(LoaderListener<T, L> listener, AdData data) {
        listener.loadAd(new LoadCallback<T>() {
            @Override
            public void success(String adId, T result) {
                synchronized (CACHE) {
                    CACHE.put(key, result);
                }
                if (data != null) {
                    data.onSuccess();
                }
            }

            @Override
            public void error(int code, String message) {
                if (data != null) {
                    data.onError(code, message);
                }
            }
        });
    }

    public void handleData(LoaderListener<T, L> listener, AdData data) {
        onDataLoaded(listener, data);
    }

    public void dispatchData(LoaderListener<T, L> listener, AdData data) {
        onDataLoaded(listener, data);
    }

    /** What the loader reports a load to. success and onSuccess are one. */
    public interface LoadCallback<T> {
        void success(String adId, T result);

        void error(int code, String message);

        default void onSuccess(String adId, T result) {
            success(adId, result);
        }
    }

    /**
     * The adapter side: load an ad, show a loaded one, report an error. Each adapter writes one name of
     * each pair (loadAd/requestAd, showAd/onAdLoaded, showError/notifyError/failWith).
     */
    public interface LoaderListener<T, L> {
        default void loadAd(LoadCallback<T> callback) {
            requestAd(callback);
        }

        default void requestAd(LoadCallback<T> callback) {
            loadAd(callback);
        }

        default void showAd(T result, L listener) {
            onAdLoaded(result, listener);
        }

        default void onAdLoaded(T result, L listener) {
            showAd(result, listener);
        }

        default void showError(int code, String message, L listener) {
            notifyError(code, message, listener);
        }

        default void notifyError(int code, String message, L listener) {
            failWith(code, message, listener);
        }

        default void failWith(int code, String message, L listener) {
            showError(code, message, listener);
        }
    }
}
