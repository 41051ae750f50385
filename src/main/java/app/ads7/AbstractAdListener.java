/*
 * Gives subclasses default handling for the full-screen ad callbacks: show, video bar click,
 * error, skipped video and close. Each handler builds or fetches text through
 * StringFogHelper.decrypt and calls one of the static helpers below. Every helper returns a fixed
 * value whatever its arguments, so no handler changes any state or calls back into the ad. A
 * subclass overrides only the events it needs.
 */
package app.ads7;

import app.ads2.FullScreenAd;
import app.crypto.StringFogHelper;

public abstract class AbstractAdListener implements FullScreenAd.FullScreenAdListener {
    /**
     * Computed once when the class is initialized. Any exception thrown by decrypt would therefore
     * surface as a class-initialization failure on the first use of AbstractAdListener.
     */
    private static final String TAG = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    /**
     * Returns the same double on every call; score, value and href are not read.
     */
    public static double computeWeight(double score, String value, double href) {
        return 0.7293861227712326d;
    }

    public static String getLabel() {
        return "";
    }

    /**
     * Returns one constant int for any inputs, so two calls with different arguments still produce
     * equal results.
     */
    public static int computeHash(long previous, boolean result, int diff, int limit) {
        return 2117647484;
    }

    public static boolean isExpired(long currentTime, float any) {
        return true;
    }

    public static float getDefaultScale() {
        return 0.29501837f;
    }

    @Override // app.ads2.FullScreenAd.FullScreenAdListener
    public void onAdShow(final String plaementId) {
        // String concatenation appends the placement id after the decrypted prefix; a null id
        // becomes the text "null" rather than throwing.
        String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + plaementId;
        getDefaultScale();
    }

    @Override // app.ads2.FullScreenAd.FullScreenAdListener
    public void onAdVideoBarClick() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    @Override // app.ads2.FullScreenAd.FullScreenAdListener
    public void onError(final int code, final String errorCode) {
        // Interleaves decrypted fragments with the numeric code and the error text. The int is
        // converted by concatenation, so a code of 3 contributes the character "3".
        String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + code
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + errorCode
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        getDefaultScale();
    }

    @Override // app.ads2.FullScreenAd.FullScreenAdListener
    public void onSkippedVideo() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        getLabel();
    }

    @Override // app.ads2.FullScreenAd.FullScreenAdListener
    public void onAdClosed(final String id) {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        computeHash(-4396802622413215300L, true, -26983180, 555066930);
    }
}
