/*
 * Base for native-ad callbacks: each of the three overridden callbacks evaluates a
 * StringFogHelper.decrypt result, and two of them also call a static helper whose result is
 * dropped. The static helpers ignore their arguments and return fixed values, so a subclass sees
 * no effect unless it overrides the callbacks.
 */
package app.ads7;

import app.ads2.NativeAd2;
import app.crypto.StringFogHelper;

public abstract class BaseAdListener implements NativeAd2.NativeAdListener {

    private static final String TAG = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The code and message are joined between decrypted pieces, but the text is kept only in a
        // local, so nothing is logged or passed on.
        String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{})
                + errorCode + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + errorMsg + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        getRatio();
    }

    @Override
    public void onAdShow() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAdClicked() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        trackClick(-2121607918);
    }

    /**
     * Returns false for every input.
     */
    public static boolean check(double value, boolean flag, double limit) {
        return false;
    }

    public static double getRatio() {
        return 0.01431901863280427;
    }

    public static float scaleValue(double value) {
        return 0.33609867F;
    }

    public static String passString(String userid) {
        return "";
    }

    public static void trackClick(int adType) {
    }

}
