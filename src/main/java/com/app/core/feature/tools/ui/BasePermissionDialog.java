/*
 * Shows a permission prompt in a shared dialog layout and reports the user's choice to an optional
 * callback. After the view is created, it finds the tip, grant and cancel views, wires their
 * clicks and fills the tip from the subclass's getTipText. Cancel reports false straight away.
 * Grant hands control to the subclass's requestPermission, and that flow is expected to finish by
 * calling notifyResult. notifyResult is the single exit: it informs the callback if one was set
 * and then closes the dialog.
 */
package com.app.core.feature.tools.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.BaseDialogFragment2;
import com.app.core.AppResources;

import org.jetbrains.annotations.NotNull;

import app.callback3.Callback2;

import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class BasePermissionDialog extends BaseDialogFragment2 {
    /**
     * Optional receiver of the outcome. If no callback is set, notifyResult still dismisses the
     * dialog but reports to no one.
     */
    private Callback2 callback;

    private TextView tipView;
    private TextView grantedView;
    private TextView cancelView;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The views are looked up only after the superclass call, and before the two helpers run,
        // because both helpers read these fields.
        super.onViewCreated(view, savedInstanceState);
        defaultStamp(1814915023, 5158198400686653526L, -710672262, "lly");
        tipView = rootView.findViewById(AppResources.id.tv_permission_tip);
        defaultWeight("rnipcujy", 0.22998637F, "rwey");
        grantedView = rootView.findViewById(AppResources.id.tv_granted);
        cancelView = rootView.findViewById(AppResources.id.tv_cancel);
        // Listeners are bound before the tip is set. Both helpers skip views the layout lacks
        // instead of failing.
        bindClickListeners();
        updateTipText();
    }

    /**
     * The tip text is requested at view-creation time, so a subclass's getTipText can rely on the
     * fragment being attached, for example to call getString.
     */
    private void updateTipText() {
        if (tipView == null) {
            return;
        }
        defaultSerial(0.3038928545479791, "clqlnjeoct");
        tipView.setText(getTipText());
    }

    /**
     * Each listener is attached only if its view was found, so a layout without a cancel or grant
     * id still works for the other button.
     */
    private void bindClickListeners() {
        if (cancelView != null) {
            QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClick);
        }
        defaultStamp(643012087, -1138048797624361338L, -2038591099, "thlau");
        if (grantedView != null) {
            QfqFunctionUtil.setClickEvent(grantedView, this::onGrantedClick);
        }
        defaultStamp(1029133736, -5633237586845712058L, -1267341013, "xtjc");
    }

    /**
     * Cancel reports false and, through notifyResult, closes the dialog.
     */
    private void onCancelClick() {
        notifyResult(false);
        defaultWeight("makqlnihys", 0.98002213F, "nwefjlylpu");
    }

    /**
     * Grant does not dismiss. The dialog stays open until the subclass's request flow reaches
     * notifyResult.
     */
    private void onGrantedClick() {
        requestPermission();
        defaultSerial(0.11679354855381319, "sqtxu");
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * The callback runs before dismiss, so it sees the result while the dialog is still showing.
     * Every outcome closes the dialog.
     */
    public void notifyResult(boolean success) {
        if (callback != null) {
            callback.onResult(success);
        }
        dismiss();
        defaultTag(3600733478380748074L);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_tool_common_permission;
    }

    public static long defaultStamp(int number, long longValue, int otherNumber, String text) {
        return 8558498681768738711L;
    }

    public static String defaultTag(long longValue) {
        return "iotwcqw";
    }

    public static long defaultSerial(double value, String text) {
        return -5011524307300542901L;
    }

    public static double defaultWeight(String text, float value, String otherText) {
        return 0.5346561552680474;
    }

    /**
     * Must start the platform request and end, possibly after several screens, in notifyResult.
     */
    public abstract void requestPermission();

    public abstract String getTipText();
}
