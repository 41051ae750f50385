/*
 * Base listener for full-screen video ad events. It implements every
 * FullScreenAd.FullScreenAdListener callback, so a subclass overrides only the events it cares
 * about. The constructor sets the log tag, which only onError uses to send the code and message to
 * the Android error log. The show, bar-click, skip and close callbacks build strings and call
 * static helpers whose results are not kept.
 */
package app.ads9;

import android.util.Log;

import app.ads2.FullScreenAd;
import app.config3.StringDecoderAlt;

/**
 * 全屏视频广告监听器适配器
 */
public abstract class VideoAdListenerAdapter implements FullScreenAd.FullScreenAdListener {

    /**
     * Set once in the constructor and read only by onError.
     */
    private final String tag;

    public VideoAdListenerAdapter() {
        computeRate(0.23651493259058975, 1699464415);
        tag = StringDecoderAlt.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAdShow(String adId) {
        String.format(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), adId);
        buildLabel(0.24821067292989374, -506642908, -1255349689, 0.18870914F);
    }

    @Override
    public void onAdVideoBarClick() {
        StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        trackEvent("", 0.04701090159034382, 8055164356884196111L);
    }

    @Override
    public void onError(int code, String msg) {
        Log.e(tag, String.format(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), code, msg));
    }

    @Override
    public void onSkippedVideo() {
        StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        computeHashLong("");
    }

    @Override
    public void onAdClosed(String adId) {
        String.format(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), adId);
        computeHashLong("");
    }

    /**
     * Returns one fixed long for any input, including the empty string passed by onSkippedVideo
     * and onAdClosed.
     */
    public static long computeHashLong(String s) {
        return -5534744394341437076L;
    }

    public static String buildLabel(double rate, int w, int h, float threshold) {
        return "";
    }

    /**
     * Returns a constant whatever the timeout and retry count, and the constructor discards it.
     */
    public static float computeRate(double timeout, int retryCount) {
        return 0.981771F;
    }

    public static int computeCode(boolean b1, boolean b2) {
        return 1144198930;
    }

    public static void trackEvent(String adId, double value, long timestamp) {

    }
}
