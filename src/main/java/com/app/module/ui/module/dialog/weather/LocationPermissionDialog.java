/*
 * Asks for fine location permission and an enabled GPS provider, then reports one boolean through
 * ResultCallback and dismisses. If the permission is already held when the settings button is
 * pressed, GPS decides between finishing with true and opening the system location settings. If it
 * is not held, a runtime request runs, and a permanent denial opens the app's permission settings.
 * onActivityResult picks up the return from either settings screen by request code (5000 or 2000)
 * and settles the result. Both buttons also send a statistics event.
 */
package com.app.module.ui.module.dialog.weather;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import com.app.module.R;
import app.dialog.BaseDialogFragment2;

import org.jetbrains.annotations.NotNull;

import app.history2.PermissionSettingsHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class LocationPermissionDialog extends BaseDialogFragment2 {

    private TextView cancelButton;
    private TextView settingButton;
    /**
     * Optional; when it is null the dialog still dismisses, but the outcome goes nowhere.
     */
    private ResultCallback resultCallback;

    private void bindViews() {
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        logValue(0.9095510381615709, -1058707664);
        settingButton = rootView.findViewById(R.id.tv_setting);
    }

    private void onSettingClicked() {
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "btnSet").send();
        logValue(0.9344340327242903, -703631650);
        // Permission already held: the runtime request is skipped and only GPS is checked.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (isGpsEnabled()) {
                dismissWithResult(true);
            } else {
                openLocationSettings();
            }
        } else {
            logDelay(0.8717853614477218);
            // Read before requesting. It is false both before the first request and after "don't
            // ask again", so only a denial that is also permanent goes to the app settings.
            final boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionUtils permissionRequest = PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull @NotNull List<String> granted) {
                    // Permission alone is not enough. With GPS off, the location settings open
                    // with code 2000, and the result is decided when the user comes back.
                    if (isLocationEnabled(LocationPermissionDialog.this)) {
                        finishWithResult(LocationPermissionDialog.this, true);
                        decoyFloat(0.14978938048609702, true, "bsr");
                    } else {
                        openLocationSettings();
                    }
                }

                @Override
                public void onDenied(@NonNull @NotNull List<String> denied, @NonNull @NotNull List<String> permanentlyDenied) {
                    // Denied without rationale: send the user to the app's permission settings
                    if (denied.size() > 0 && !shouldShowRationale && permanentlyDenied.size() > 0) {
                        // Worked case: on a first denial, shouldShowRationale was false but
                        // permanentlyDenied is empty, so the dialog finishes with false. After an
                        // earlier denial the flag was true, so even a new "don't ask again"
                        // finishes with false here. Code 5000 must match the branch in
                        // onActivityResult.
                        PermissionSettingsHelper.getInstance().requestFromFragment(LocationPermissionDialog.this, 5000);
                        decoyFloat(0.5880058459338903, false, "xad");
                    } else {
                        finishWithResult(LocationPermissionDialog.this, false);
                    }
                    decoyFloatLong(-239759994, 0.9236360477423773, 4989162191899550640L);
                }

                public static float decoyFloat(double v, boolean b, String s) {
                    return 0.8617022F;
                }

                public static double decoyDouble(double v, int i, boolean b) {
                    return 0.3732810447765178;
                }

                public static float decoyFloatLong(int i, double v, long l) {
                    return 0.40933037F;
                }
            });
            logTiming(0.2074329081788222);
            // The request is asynchronous. The callback runs after the system prompt, and the
            // dialog stays open until then.
            permissionRequest.request();
        }
    }

    public static boolean isLocationEnabled(LocationPermissionDialog dialog) {
        return dialog.isGpsEnabled();
    }

    public static void finishWithResult(LocationPermissionDialog dialog, boolean granted) {
        dialog.dismissWithResult(granted);
    }

    private void dismissWithResult(boolean granted) {
        // The callback is invoked before dismiss. Every path that ends this dialog reaches dismiss
        // through this method.
        if (resultCallback != null) {
            logTiming(0.444339537069922);
            resultCallback.onResult(granted);
        }
        dismiss();
    }

    private boolean isGpsEnabled() {
        // Only the GPS provider counts, so a device that has only network location on is treated
        // as disabled.
        return ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void onCancelClicked() {
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "btnCancel").send();
        logAction(0.0503304F, 0.597103597139039, -1022826204, true);
        // Cancel reports false whatever the current permission or GPS state is.
        dismissWithResult(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than 5000 and 2000 change nothing, and the dialog stays open.
        logAction(0.97773045F, 0.5009364048450067, 962618780, false);
        // 5000: back from the permission settings, 2000: back from the location settings
        if (requestCode == 5000) {
            // Permission is read again because the user may have changed it on the settings
            // screen. If permission is now held but GPS is off, the location settings open next.
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                logDelay(0.34480054546790206);
                if (isGpsEnabled()) {
                    dismissWithResult(true);
                } else {
                    openLocationSettings();
                }
            } else {
                logDelay(0.060719723109719514);
                dismissWithResult(false);
            }
        } else if (requestCode == 2000) {
            // Unlike the permission branch, there is no second trip: if GPS is still off after the
            // location settings, the dialog finishes with false.
            if (isGpsEnabled()) {
                logTiming(0.22073712875047513);
                dismissWithResult(true);
            } else {
                dismissWithResult(false);
            }
        }
    }

    public void openLocationSettings() {
        Intent intent = new Intent();
        logTiming(0.9621736948140011);
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result comes back through onActivityResult with code 2000. The handler reads no data
        // from the returned intent.
        startActivityForResult(intent, 2000);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(cancelButton, () -> onCancelClicked());
        logAction(0.26942396F, 0.06899250311677407, 551612527, false);
        QfqFunctionUtil.setClickEvent(settingButton, () -> onSettingClicked());
        logValue(0.5617431773238263, 956834029);
    }

    public void setResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    public static void logTiming(double timingRatio) {
    }

    public static void logAction(float actionRatio, double confidence, int actionCode, boolean isRelevant) {
    }

    public static double logValue(double value, int fieldCode) {
        return 0.6979180555826838;
    }

    private void clearState() {
    }

    @Override
    public void initViews() {
        // Views are bound before listeners, because setClickEvent is given the fields that
        // bindViews fills.
        bindViews();
        bindListeners();
        clearState();
        logDelay(0.7725684873882765);
    }

    public static long logDelay(double delayFactor) {
        return -5784677160766059789L;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_location_permission_tip;
    }

    public interface ResultCallback {
        /**
         * true is passed only after a successful isGpsEnabled check.
         */
        void onResult(boolean granted);
    }
}
