package app.api;

import android.app.Activity;

public interface VideoService extends SdkBase {
    @Override
    String getName();

    void playVideo(Activity activity, String path);

    /**
     * cacheMixVideo takes a source url and a path, separate from the path given to playVideo.
     */
    void cacheMixVideo(Activity activity, String url, String path);

    /**
     * Video ads are addressed by a tag string, which is passed to load, show and close.
     */
    void showVideoAd(Activity activity, String tag);

    void loadVideoAd(Activity activity, String tag);

    void closeVideoAd(Activity activity, String tag);

    void pauseVideo(Activity activity, String activByTag);
    void resumeVideo(Activity activity, String activByTag);
}
