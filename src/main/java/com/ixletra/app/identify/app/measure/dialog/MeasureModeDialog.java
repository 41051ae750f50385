/*
 * Lets the user pick a measuring mode from two layouts, or leave through a back button. Picking
 * either layout calls switchMode, which asks ScanFeatureManager to open the scan screen with
 * onGround set to true or false and then dismisses the dialog. onStart centres the window and
 * widens it to the full screen.
 */
package com.ixletra.app.identify.app.measure.dialog;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.BaseDialogFragment2;
import com.ixletra.app.AppResources;

import app.history2.ScanFeatureManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureModeDialog extends BaseDialogFragment2 {

    private ConstraintLayout onGroundLayout;
    private ConstraintLayout notOnGroundLayout;
    private ImageView backView;



    
    /**
     * 绑定视图组件
     * 
     * 逻辑说明：
     * 通过findViewById获取各个视图组件的引用
     */
    private void bindViews() {

        onGroundLayout = rootView.findViewById(AppResources.id.cl_on_the_ground_mode);
        notOnGroundLayout = rootView.findViewById(AppResources.id.cl_not_on_the_ground_mode);
        backView = rootView.findViewById(AppResources.id.iv_back);
    }

    private void onBackClick() {
        dismiss();
    }


    private void onOnGroundClick() {
        switchMode(true);
    }

    
    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(backView, this::onBackClick);
        QfqFunctionUtil.setClickEvent(onGroundLayout, this::onOnGroundClick);
        QfqFunctionUtil.setClickEvent(notOnGroundLayout, this::onNotOnGroundClick);
    }

    
    /**
     * The mode flag is the only value passed on: true comes from the on-ground layout, false from
     * the other one.
     */
    private void switchMode(boolean onGround) {
        ScanFeatureManager.getInstance().openScanActivity(getContext(), onGround);
        dismiss();
    }


    private void onNotOnGroundClick() {
        switchMode(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Unlike HelpDialog, the window background is left unchanged; only the size and
                // gravity are set.
                final WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void initViews() {
        bindViews();
        setClickListeners();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_measure_select_mode;
    }
}
