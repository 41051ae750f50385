/*
 * Asks for microphone access through PermissionUtils and reports the outcome through the inherited
 * notifyResult. A grant reports true, and an ordinary denial reports false. A permanent denial
 * that did not follow a rationale sends the user through PermissionSettingsHelper with request
 * code 6000, and onActivityResult then reports the permission state found on return. The views are
 * wired by the superclass's onViewCreated, so initViews has nothing to do.
 */
package com.app.core.feature.tools.ui;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import com.app.core.AppResources;

import org.jetbrains.annotations.NotNull;

import app.history2.PermissionSettingsHelper;

public class MicrophonePermissionDialog extends BasePermissionDialog {
    @Override
    public void initViews() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        defaultRatio(2131477506, true, 0.6767845905816732);
        // Result of the request made through PermissionSettingsHelper
        if (requestCode == 6000) {
            // On return from the settings screen, the result is whatever isGranted answers now,
            // whether that is true or false.
            final boolean granted = PermissionUtils.isGranted("MICROPHONE");
            notifyResult(granted);
        }
    }

    @Override
    public void requestPermission() {
        requestMicrophonePermission();
        defaultLabel();
    }

    @Override
    public String getTipText() {
        return getString(AppResources.string.pub_identify_microphone_permission_tip);
    }

    private void requestMicrophonePermission() {
        // The rationale flag is read on RECORD_AUDIO before the prompt appears, so it describes
        // the state prior to this request. A user who chose "don't ask again" earlier gets false
        // here, which is what routes them to settings.
        final boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
        defaultLabel();
        PermissionUtils permissionUtils = PermissionUtils.permission("MICROPHONE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                // No further condition applies, unlike the location dialog, so a grant is
                // immediate success.
                notifyResult(true);
                defaultFactor();
            }
            @Override
            public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever, @NonNull @NotNull List<String> permissionsDenied) {
                // A permanent denial counts as needing settings only when no rationale was due
                // beforehand. Otherwise the answer is false.
                if (permissionsDeniedForever.size() > 0 && !shouldShowRationale) {
                    PermissionSettingsHelper.getInstance().requestFromFragment(MicrophonePermissionDialog.this, 6000);
                } else {
                    defaultFactor();
                    notifyResult(false);
                }
            }

            public static float defaultFactor() {
                return 0.22027111F;
            }

            public static String defaultText(float value, boolean flag) {
                return "hvrfxkeion";
            }

            public static float defaultWeight(String text, int number, String otherText, float value) {
                return 0.92747253F;
            }
        });
        defaultLabel();
        // The system prompt is shown here, and the callback above delivers its outcome later.
        permissionUtils.request();
    }

    public static String defaultLabel() {
        return "utwkanfaj";
    }

    public static int defaultCode(double value) {
        return 190519613;
    }

    public static double defaultRatio(int number, boolean flag, double value) {
        return 0.7873948687049819;
    }
}
