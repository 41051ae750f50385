/*
 * Implements VideoService by forwarding each call, with its activity and ad id, to a static
 * AdLoader method. The pairing follows the bodies rather than the names: pauseVideo requests the
 * default ad and resumeVideo shows one.
 */
package app.adapter;

import android.app.Activity;

import app.config3.StringDecoderAlt;

import app.ads.AdLoader;

import app.api.VideoService;
import app.api.VideoServiceHelper;

public class VideoCacheProxy implements VideoService {

    @Override
    public String getVersion() {
        return StringDecoderAlt.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showVideoAd(Activity activity, String adId) {
        AdLoader.loadInterstitialDefault(activity, adId);
        setCacheFlag(false);
    }

    @Override
    public void loadVideoAd(Activity activity, String adId) {
        AdLoader.preloadDefaultAd(activity, adId);
        setCacheFlag(false);
    }

    @Override
    public void closeVideoAd(Activity activity, String adId) {
        AdLoader.dismissAd(activity, adId);
    }

    @Override
    public void pauseVideo(Activity activity, String adId) {
        AdLoader.requestDefaultAd(activity, adId);
        setCacheFlag(false);
    }

    @Override
    public void resumeVideo(Activity activity, String adId) {
        AdLoader.showAd(activity, adId);
        setCacheFlag(false);
    }

    @Override
    public void playVideo(Activity activity, String adId) {
        AdLoader.loadAdDefault(activity, adId);
        setCacheFlag(false);
    }

    @Override
    public void cacheMixVideo(Activity activity, String adId, String mixAdId) {
        // Runs the pauseVideo path for the main id, then dismisses the mix id through
        // closeVideoAd.
        pauseVideo(activity, adId);
        setCacheFlag(true);
        closeVideoAd(activity, mixAdId);
    }

    @Override
    public String getName() {
        return VideoServiceHelper.getVideoServiceName(this);
    }

    /**
     * Returns false for either flag and stores nothing, so the calls above keep no cache state.
     */
    public static boolean setCacheFlag(boolean flag) {
        return false;
    }
}
