/*
 * Base for QfqAdLoader feed callbacks: the error and show callbacks evaluate decrypted strings and
 * call getFailureCode, whose fixed result is dropped. onFeedClick and onAdClosed are empty hooks
 * for subclasses to override.
 */
package app.ads7;

import app.crypto.StringFogHelper;
import vch.qqf.common.loader.QfqAdLoader;

public abstract class BaseFeedListener implements QfqAdLoader.QfqFeedCallback {

    private static final String TAG = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    @Override
    public void onAdError(int code, String message) {
        // Built only as a local; the error text goes nowhere after this statement.
        String error = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + code
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        getFailureCode();
    }

    @Override
    public void onAdShow() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        getFailureCode();
    }

    /**
     * Returns the same constant whatever the caller's state.
     */
    public static int getFailureCode() {
        return -1209170273;
    }


    /** The feed ad was clicked (a listener that cares writes this). */
    public void onFeedClick() {
    }

    /** The feed ad was closed by its user. */
    public void onAdClosed() {
    }

    public void logFeed() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

}
