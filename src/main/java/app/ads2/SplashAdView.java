/*
 * View-based splash contract: showSplashView renders into a container and reports to
 * SplashAdViewListener, and destroyView is the only other call. Every listener callback is
 * annotated to run on the main thread.
 */
package app.ads2;

import android.view.ViewGroup;

import androidx.annotation.MainThread;

public interface SplashAdView {

    void showSplashView(final ViewGroup viewGroup, SplashAdViewListener listener);
    void destroyView();

    public interface SplashAdViewListener {
        @MainThread
        void onAdShow();

        @MainThread
        void onAdClicked();

        @MainThread
        void onAdClose();

        @MainThread
        void onSplashFinished();

        @MainThread
        void onError(int code, String errorMessage);
    }
}
