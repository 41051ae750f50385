/*
 * Interstitial contract with only a show call; the non-null listener hears show, click, dismiss
 * and errors, and each callback is annotated to run on the main thread.
 */
package app.ads2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface InterstitialAd {

    void showInterstitial(@NonNull InterstitialAdListener listener);

    public interface InterstitialAdListener {

        @MainThread
        void onAdShow();

        @MainThread
        void onAdClicked();

        @MainThread
        void onDismiss();

        @MainThread
        void onError(int code, String message);
    }
}
