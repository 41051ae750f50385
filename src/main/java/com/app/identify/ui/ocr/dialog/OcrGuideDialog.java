/*
 * Shows a deprecated recognition guide dialog whose single "立即体验" button just dismisses it.
 */
package com.app.identify.ui.ocr.dialog;

import android.widget.TextView;

import app.dialog.BaseDialogFragment2;
import com.app.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 描述： 识图引导弹窗
 */

@Deprecated
public class OcrGuideDialog extends BaseDialogFragment2 {

    // 立即体验
    private TextView experienceText;


    @Override
    public void initViews() {
        // The button must be looked up before setupClickListeners attaches its click handler.
        findViews();

        setupClickListeners();
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(experienceText, () -> {
            onExperienceClick();
        });
    }


    private void onExperienceClick() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_ocr_guide;
    }

    private void findViews() {
        experienceText = rootView.findViewById(AppResources.id.tv_experience);
    }
}
