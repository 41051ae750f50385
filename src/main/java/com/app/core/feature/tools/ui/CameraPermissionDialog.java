/*
 * Camera permission prompt that sets itself up in initViews. It finds the grant, cancel and tip
 * views, sends grant to the inherited requestPermission and cancel to notifyResult(false), then
 * fills the tip with the camera-specific string. Its superclass is imported from another package,
 * so how the request runs and how the result is delivered depend on that class. The dialog keeps
 * its own view fields rather than relying on the superclass's.
 */
package com.app.core.feature.tools.ui;

import android.widget.TextView;

import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.BasePermissionDialog;
import com.app.core.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CameraPermissionDialog extends BasePermissionDialog {
    /**
     * These are private copies held by this class and filled in initViews.
     */
    private TextView grantedView;
    private TextView cancelView;
    private TextView tipView;

    @Override
    public void initViews() {
        grantedView = rootView.findViewById(AppResources.id.tv_granted);
        defaultRatio();
        cancelView = rootView.findViewById(AppResources.id.tv_cancel);
        tipView = rootView.findViewById(AppResources.id.tv_permission_tip);
        defaultRatio();
        // Binding happens without null checks, so the layout must contain tv_granted and
        // tv_cancel.
        QfqFunctionUtil.setClickEvent(grantedView, this::onGrantedClick);
        alwaysFalse(0.3923278103430733, 1355643056, 0.3692725331712463);
        QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClick);
        defaultCode(true, "mmsfeysd");
        // The tip is set last, because it writes to tipView, which is assigned a few lines above.
        showPermissionTip();
    }

    @Override
    public int getLayoutId() {
        // This is the same layout the other permission dialogs use, so the view ids looked up
        // above must exist in it.
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_tool_common_permission;
    }

    private void onGrantedClick() {
        requestPermission();
        alwaysFalse(0.9279424449838943, 1308561257, 0.7173067410155256);
    }

    /**
     * Declining reports false through the inherited notifyResult.
     */
    private void onCancelClick() {
        notifyResult(false);
        defaultScale(true, 0.7227845509543757);
    }

    private void showPermissionTip() {
        // getString needs the fragment to be attached to a context, which holds while initViews
        // runs on the created view.
        String tip = getString(AppResources.string.pub_identify_camera_permission_tip);
        tipView.setText(tip);
        alwaysFalse(0.7243878173325582, 292887962, 0.48806724172367677);
    }

    public static boolean alwaysFalse(double value, int number, double otherValue) {
        return false;
    }

    public static double defaultRatio() {
        return 0.2868295611227457;
    }

    public static int defaultCode(boolean flag, String text) {
        return 1763625034;
    }

    public static String defaultTag(long longValue) {
        return "kuu";
    }

    public static float defaultScale(boolean flag, double value) {
        return 0.44815844F;
    }
}
