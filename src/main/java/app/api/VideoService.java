/*
 * Contract for playing videos and running video ads against an Activity, with ad calls identified
 * by a tag string. Every default is a one-line alias: loadVideo and showVideo go to the load and
 * show methods, and the reward and item names route to pauseVideo, closeVideoAd and showVideoAd.
 */
package app.api;

import android.app.Activity;

public interface VideoService extends SdkBase {
    @Override
    String getName();

    void playVideo(Activity activity, String path);

    void cacheMixVideo(Activity activity, String url, String path);

    void showVideoAd(Activity activity, String tag);

    void loadVideoAd(Activity activity, String tag);

    void closeVideoAd(Activity activity, String tag);

    void pauseVideo(Activity activity, String activByTag);
    void resumeVideo(Activity activity, String activByTag);

    default void loadVideo(Activity activity, String tag) {
        loadVideoAd(activity, tag);
    }

    default void showVideo(Activity activity, String tag) {
        showVideoAd(activity, tag);
    }

    /**
     * cacheMixVideo caches the reward video through pauseVideo and the full-screen one through
     * closeVideoAd: the ad types 2 (reward), 1 (full-screen) and 3 (interaction) go the same way.
     */
    default void playRewardVideo(Activity activity, String tag) {
        pauseVideo(activity, tag);
    }

    /**
     * Item one closes, item two pauses and item three shows; each passes the tag through
     * unchanged.
     */
    default void openItemOne(Activity activity, String tag) {
        closeVideoAd(activity, tag);
    }

    default void openItemTwo(Activity activity, String tag) {
        pauseVideo(activity, tag);
    }

    default void openItemThree(Activity activity, String tag) {
        showVideoAd(activity, tag);
    }
}
