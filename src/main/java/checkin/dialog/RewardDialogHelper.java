package checkin.dialog;

import android.app.Activity;

import ad.tracking.NativeAdCallback;

import app.api.ServiceManager;

import app.dialog3.RewardDialogInfo;

/**
 * Shows the check-in's reward dialog through the ad service: the dialog carries a native ad of
 * the position posId, and callback hears the key of the way it was closed.
 */
public class RewardDialogHelper {

    public static void showRewardDialog(Activity activity, RewardDialogInfo info, String posId, NativeAdCallback callback) {
        if (ServiceManager.getAdService() != null) {
            ServiceManager.getAdService().showNativeAd(activity, posId, info, callback);
        }
    }
}
