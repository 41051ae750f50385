/*
 * Declares every ad call the library can make: preloading, feeds, splash, interstitial and video
 * ads. The app supplies the implementation through QfqSdkInfo. There are two styles of call. One
 * takes an Activity, an ad code and one of the small callbacks declared here. The other takes an
 * AdConfig and reports through IAdCallback. Each nested callback is how one ad format reports its
 * show, click, close or error back to the caller.
 */
package vch.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;

/**
 * 广告实现，由应用设置到 QfqSdkInfo
 */
public interface QfqAdLoader {

    /**
     * Preloads an ad of adType under adCodeId; isAdCached asks about the same pair.
     */
    void cacheAd(Activity activity, int adType, String adCodeId);

    void cacheMixVideo(Activity activity, String adCodeId1, String adCodeId2);

    boolean isAdCached(Activity activity, int adType, String adCodeId);

    void loadFeed(Activity activity, ViewGroup adContainer, String adCodeId);

    /**
     * These overloads differ only in their extras: a callback, or a list position for a feed
     * inside a list.
     */
    void loadFeed(Activity activity, ViewGroup adContainer, String adCodeId, QfqFeedCallback feedCallback);

    void loadFeed(Activity activity, ViewGroup container, int position, String adCodeId, QfqFeedCallback feedCallback);

    /**
     * The AdConfig overloads bundle the activity, code and options into one object and report
     * through IAdCallback rather than the callbacks declared below.
     */
    void loadFullscreenVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadInteraction(Activity activity, int interceptType, String adCodeId, QfqInteractionCallback interactionCallback);

    void loadInteractionFullAd(AdConfig adConfig, IAdCallback.IInteractionAdCallback callback);

    void loadMixVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadMobadCpuAd(Activity activity, ViewGroup adContainer, String adCodeId, QfqCpuAdCallback cpuAdCallback);

    void loadNativeFeed(Activity activity, int feedType, ViewGroup adContainer, String adCodeId, QfqFeedCallback feedCallback);

    /**
     * expressWidth and expressHeight give the size in pixels that the ad view should fill.
     */
    void loadNativeFeed(Activity activity, int feedSize, ViewGroup container, int expressWidth, int expressHeight, String adCodeId, QfqFeedCallback feedCallback);

    void loadRewardedVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    void loadSplash(Activity activity, ViewGroup adContainer, String adCodeId, QfqSplashGoCallback splashGoCallback);

    void loadVideo(Activity activity, int adType, String adCodeId, QfqVideoCallback callback);

    void loadVideo(Activity activity, int adType, String adCodeId, QfqVideoCallback2 callback);

    void loadVideo(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    /**
     * Shows a dialog before the video. Its text is built either from preDesc, number and unit or
     * from two given lines.
     */
    void loadVideoWithDialog(Activity activity, int adType, String adCodeId, String preDesc, int number, String unit, QfqVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int adType, String adCodeId, String text1, String text2, QfqVideoCallback callback);

    void loadVideoWithDialog(AdConfig adConfig, IAdCallback.IVideoCallback callback);

    /**
     * 信息流广告回调
     */
    interface QfqFeedCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    /**
     * 原生信息流广告回调
     */
    interface QfqNativeFeedCallback extends QfqFeedCallback {
        /**
         * The ad object that was shown.
         */
        default <T> void onAdShow(T ad) {
        }

        default void onDislike() {
        }
    }

    /**
     * 内容联盟广告回调
     */
    interface QfqCpuAdCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    /**
     * 插屏广告回调
     */
    interface QfqInteractionCallback {
        void onAdShow();

        void onFinish();
    }

    /**
     * 开屏广告回调
     */
    interface QfqSplashGoCallback {
        void onAdShow(String adCode, String message);

        void onClick();

        void onClose();

        void onError();
    }

    /**
     * 视频广告回调
     */
    interface QfqVideoCallback {
        void onFinish(boolean success);
    }

    /**
     * 视频广告回调
     */
    interface QfqVideoCallback2 {
        /**
         * Unlike QfqVideoCallback, this one also reports when the ad is shown, and both of its
         * methods must be implemented.
         */
        void onAdShow();

        void onFinish(boolean success);
    }
}
