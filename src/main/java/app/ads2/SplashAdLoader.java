/*
 * Contract for loading a splash ad: setListener installs a non-null SplashListener, while loadAd
 * takes a listener directly plus a flag choosing whether the TT SDK is used. Listener callbacks
 * are marked for the main thread.
 */
package app.ads2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface SplashAdLoader {
    void setListener(@NonNull SplashListener listener);

    void loadAd(SplashListener listener, boolean useTtSdk);

    /**
     * All callbacks are guaranteed to run on the main thread.
     */
    interface SplashListener {
        @MainThread
        void onAdLoaded(String adTitle);

        @MainThread
        void onError(int code, String message);

        @MainThread
        void onSkip();

        @MainThread
        void onAdShow(String adTitle);

        @MainThread
        void onAdClicked();
    }
}
