package ad;

import ad.tracking.AdCallbacks;
import app.identify.dialog.IdentifySaveDialog;

/**
 * The save/copy dialog's reward ad listener: when the ad ends, the dialog closes with its result.
 */
public class AdListener implements AdCallbacks.AdRewardListener {
    private final IdentifySaveDialog dialog;

    public AdListener(IdentifySaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(boolean success, String adCode) {
        dialog.onDismissRequest(success, adCode);
    }
}
