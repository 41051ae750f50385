/*
 * Banner contract: loadBanner and showBanner each take a container and a non-null
 * BannerAdListener, and loadOnly is passed only when loading.
 */
package app.ads2;

import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface BannerAd {

    void loadBanner(ViewGroup viewGroup, @NonNull BannerAdListener listener, boolean loadOnly);

    void showBanner(ViewGroup viewGroup, @NonNull BannerAdListener listener);

    void destroy();

    public interface BannerAdListener {
        @MainThread
        void onAdShow(String adId, String extra);

        @MainThread
        void onAdClicked();

        @MainThread
        void onError(int code, String message);

        @MainThread
        void onAdClose();

        void onSkip();

        void onTimeout();
    }
}
