/*
 * Shows one-button alert dialogs with a fixed title, carrying either the risk message or the tip
 * message formatted with a number from 1 to 10. Each entry point resolves a host activity and
 * returns silently when there is none or it is finishing. It builds the dialog on that activity's
 * UI thread, so callers may be on any thread.
 */
package app.risk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import belvadex.mpt8.yhnj1.ctywjobe2.bhsxkmej0.ActivityTracker;
import vch.qfq.raise_chickens.R;

/**
 * The risk-control dialogs over the activity in front: the risk dialog (the device is at risk) and the
 * numbered tips of the daily limits. With no activity in front nothing is shown.
 */
public class RiskDialogs {

    /**
     * An Activity context is used as it is; any other context, such as the application, falls back
     * to whatever ActivityTracker reports as current, which may be null.
     */
    private static Activity host(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    private static void show(Context context, String message) {
        Activity activity = host(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The null listener lets the button just dismiss the dialog.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(R.string.ads_risk_title)
                .setMessage(message)
                .setPositiveButton(R.string.ads_risk_ok, null)
                .show());
    }

    private static void showTip(Context context, int number) {
        Activity activity = host(context);
        if (activity != null) {
            // The number fills the tip string's format argument, so showThirdTipDialog passes 3.
            // Passing the activity makes show's own host lookup return it directly.
            show(activity, activity.getString(R.string.ads_risk_tip_message, number));
        }
    }

    public static void showRiskDialog(Context context) {
        Activity activity = host(context);
        if (activity != null) {
            show(activity, activity.getString(R.string.ads_risk_message));
        }
    }

    public static void showFirstTipDialog(Context context) {
        showTip(context, 1);
    }

    public static void showSecondTipDialog(Context context) {
        showTip(context, 2);
    }

    public static void showThirdTipDialog(Context context) {
        showTip(context, 3);
    }

    public static void showFourthTipDialog(Context context) {
        showTip(context, 4);
    }

    public static void showFifthTipDialog(Context context) {
        showTip(context, 5);
    }

    public static void showSixthTipDialog(Context context) {
        showTip(context, 6);
    }

    public static void showSeventhTipDialog(Context context) {
        showTip(context, 7);
    }

    public static void showEighthTipDialog(Context context) {
        showTip(context, 8);
    }

    public static void showNinthTipDialog(Context context) {
        showTip(context, 9);
    }

    public static void showTenthTipDialog(Context context) {
        showTip(context, 10);
    }
}
