package ad;

import ad.tracking.AdCallbacks;
import app.identify.dialog.IdentifyTipDialog;

/**
 * The identify tip dialog's reward ad listener: when the ad ends, the dialog opens the identify
 * page (or the QR scanner) and closes.
 */
public class ByteSource implements AdCallbacks.AdRewardListener {
    private final IdentifyTipDialog dialog;

    public ByteSource(IdentifyTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(boolean success, String adCode) {
        dialog.onExternalFinish(success, adCode);
    }
}
