package app.ads2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface RewardVideoAd {

    void loadRewardVideo(@NonNull RewardVideoAdListener listener);

    void showRewardVideo(@NonNull RewardVideoAdListener listener, boolean showSingleBarTip);

    void setAdListener(RewardVideoAdListener listener);

    public interface RewardVideoAdListener {

        @MainThread
        void onAdLoaded(String flag);
        @MainThread
        void onError(int code, String message);
        void onAdShow(String adInfo);
        /**
         * The video closed without its reward. A listener writes one of its names (onAdClick, onAdFailed,
         * onFail); the adapters report through onAdClick, and each name hands on to the next.
         */
        default void onAdFailed(int code, String message) {
            onFail(code, message);
        }

        default void onFail(int code, String message) {
        }

        default void onAdClick(int code, String message) {
            onAdFailed(code, message);
        }
        void onAdVideoBarClick();
        void onSkippedVideo();
        void onRewardVerify();
        void onDownloadFinished();

        void onInstalled();

    }
}
