/*
 * A loading dialog whose only behavior is supplying its layout resource; initViews sets nothing
 * up, so everything shown comes from the layout. The static helpers ignore their arguments and
 * return fixed values: shouldShow always returns true and isVerified always returns false.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.audit;

import app.dialog.BaseDialogFragment2;
import app.sdk.identify.AppResources;

public class IdentifyLoadingDialog extends BaseDialogFragment2 {

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_identify_loading;
    }

    @Override
    public void initViews() {
    }

    public static long getSessionId(float scale, String first, String second) {
        return 458344655659390322L;
    }

    public static String buildMessage(String text, double ratio, boolean flag, long value) {
        return "qwusfjidl";
    }

    public static boolean shouldShow(int code, long value, String text) {
        return true;
    }

    public static boolean isVerified() {
        return false;
    }
}
