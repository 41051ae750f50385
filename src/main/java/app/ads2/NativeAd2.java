/*
 * Native ad contract: loadNativeAd and showNativeAd each take a parent container and a non-null
 * listener, destroy is the third call, and the two default methods are alternate names for the
 * first two.
 */
package app.ads2;

import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface NativeAd2 {

    void loadNativeAd(ViewGroup parent, @NonNull NativeAdListener listener, boolean loadonly);

    void showNativeAd(ViewGroup parent, @NonNull NativeAdListener listener);

    void destroy();

    /** The callers' names: show into a container (autoRefresh: keep a preloaded ad), or into a pop-up. */
    default void show(ViewGroup parent, @NonNull NativeAdListener listener, boolean autoRefresh) {
        // The autoRefresh flag reaches the implementation only as loadNativeAd's loadonly
        // argument.
        loadNativeAd(parent, listener, autoRefresh);
    }

    default void showAdIn(ViewGroup parent, @NonNull NativeAdListener listener) {
        showNativeAd(parent, listener);
    }

    public interface NativeAdListener {
        @MainThread
        void onAdShow();
        @MainThread
        void onAdClicked();
        @MainThread
        void onError(int code, String message);
    }

}
