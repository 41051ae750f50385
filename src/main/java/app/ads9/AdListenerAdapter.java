/*
 * Base listener for reward-video ad events. It gives every callback of
 * RewardVideoAd.RewardVideoAdListener a body, so a subclass overrides only the events it needs.
 * The constructor fixes the log tag once, and only onError uses it, to write the code and message
 * to the Android error log. The show, bar-click, download-finished and loaded callbacks build
 * their text through StringDecoderAlt.decode and then call recordEvent.
 */
package app.ads9;

import android.util.Log;

import app.ads2.RewardVideoAd;
import app.config3.StringDecoderAlt;

public abstract class AdListenerAdapter implements RewardVideoAd.RewardVideoAdListener {

    /**
     * Assigned once in the constructor and read only by onError as the Log.e tag.
     */
    private final String tag;

    public AdListenerAdapter() {
        computeFactor(true, 0.8357663213702541, "mpwaifftpm", 0.4525308991944884);
        tag = StringDecoderAlt.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAdShow(String adId) {
        String.format(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), adId);
        recordEvent(0.9768727402404523, 0.4205668F);
    }

    @Override
    public void onAdVideoBarClick() {
        StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        recordEvent(0.6813180340145869, 0.0318864F);
    }

    @Override
    public void onDownloadFinished() {
        StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        recordEvent(0.6161283747543986, 0.54310113F);
    }

    @Override
    public void onError(int code, String msg) {
        // The code and the message fill the decoded pattern in that order. If the pattern has more
        // format specifiers than these two arguments, String.format throws
        // MissingFormatArgumentException.
        Log.e(tag, String.format(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), code, msg));
    }

    @Override
    public void onInstalled() {
        StringDecoderAlt.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onRewardVerify() {
        StringDecoderAlt.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onSkippedVideo() {
        StringDecoderAlt.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAdFailed(int reason, String errorInfo) {
        String.format(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), reason, errorInfo);
    }

    @Override
    public void onAdLoaded(String adId) {
        String.format(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), adId);
        recordEvent(0.8974574791370974, 0.055797875F);
    }

    /**
     * Returns the same constant for any arguments, and the constructor does not keep the result.
     */
    public static float computeFactor(boolean one, double dT, String key, double weight) {
        return 0.30174673F;
    }

    public static void recordEvent(double factor, float delta) {

    }
}
