package app.ads2;

import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface NativeAd2 {

    void loadNativeAd(ViewGroup parent, @NonNull NativeAdListener listener, boolean loadonly);

    void showNativeAd(ViewGroup parent, @NonNull NativeAdListener listener);

    void destroy();

    public interface NativeAdListener {
        @MainThread
        void onAdShow();
        @MainThread
        void onAdClicked();
        @MainThread
        void onError(int code, String message);
    }

}
