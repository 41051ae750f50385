package vch.qqf.common.ad.listen;

/**
 * 广告回调
 */
public interface IAdCallback {

    /**
     * 视频广告回调
     */
    interface IVideoCallback {
        /**
         * @param success true when the video was watched to its reward
         * @param reason  the ad code shown, or null on failure
         */
        void onResponse(boolean success, String reason);

        default void onVideoShow(String adCode) {
        }

        default void onAdVideoBarClick() {
        }

        default void onVideoSkip() {
        }
    }

    /**
     * 插屏广告回调
     */
    interface IInteractionAdCallback {
        void onResponse(boolean success, String message);

        default void onAdShow(String adCode) {
        }

        default void onAdClicked() {
        }

        default void onSkip() {
        }

        default void onError(boolean flag, String msg) {
        }
    }
}
