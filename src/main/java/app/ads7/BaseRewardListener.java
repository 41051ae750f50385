/*
 * Base for reward-video callbacks: every override evaluates a decrypted string, and several
 * forward fixed arguments to trackEvent or logTiming, both of which ignore their inputs. Only
 * onFail and onError write to the Android log under TAG, so those are the two callbacks that leave
 * a trace.
 */
package app.ads7;

import android.util.Log;

import app.ads2.RewardVideoAd;
import app.crypto.StringFogHelper;

import java.util.Locale;

public abstract class BaseRewardListener implements RewardVideoAd.RewardVideoAdListener {

    private static final String TAG = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    @Override
    public void onAdLoaded(String slotId) {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        logTiming(0.7309591738269715, true, 1568624717634013520L);

    }

    @Override
    public void onInstalled() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        logTiming(0.7677702534966785, true, 4369945901324981913L);
    }

    @Override
    public void onRewardVerify() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        trackEvent(1127371729, 0.709977526114818, 0.5724243f, true);
    }

    @Override
    public void onSkippedVideo() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onDownloadFinished() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        trackEvent(-2078578991, 0.9653300479906358, 0.10131961f, false);
    }

    @Override
    public void onAdVideoBarClick() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        trackEvent(-781095120, 0.23501459560556592, 0.33083928f, false);
    }

    @Override
    public void onFail(int code, String message) {
        // Logs at error level a decrypted prefix, the code, a decrypted separator, the message and
        // a decrypted suffix, joined in that order.
        Log.e(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + code
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        logTiming(0.7184850432212051, false, -5102672244736115586L);

    }

    @Override
    public void onAdShow(String slotId) {
        // The slot id is appended to a decrypted prefix in a local only; nothing is logged.
        String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + slotId;
    }

    @Override
    public void onError(final int code, final String msg) {
        // The decrypted text serves as the format pattern with code and msg as its two arguments,
        // so its specifiers must suit an int then a String or String.format throws an
        // IllegalFormatException.
        Log.e(TAG, String.format(Locale.getDefault(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), code, msg));
        trackEvent(-71513364, 0.7396762193285438, 0.1539573f, false);
    }

    /**
     * Returns a fixed value whatever the arguments; every caller in this class drops it.
     */
    public static int trackEvent(int code, double value, float ratio, boolean flag) {
        return 411923260;
    }

    public static void logTiming(double time, boolean flag, long speed) {
    }
}
