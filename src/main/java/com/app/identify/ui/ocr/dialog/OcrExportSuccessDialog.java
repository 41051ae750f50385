/*
 * Shows a confirmation dialog that names the path an OCR result was exported to, with one OK
 * button that closes it. showWithPath stores the path and then shows the dialog. initViews looks
 * up the views, attaches the listener and fills the text, so the path must be set before initViews
 * runs. A null or empty path leaves the text blank.
 */
package com.app.identify.ui.ocr.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.dialog.BaseDialogFragment2;
import com.app.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * OCR导出成功对话框
 */
public class OcrExportSuccessDialog extends BaseDialogFragment2 {


    // 内容说明
    private TextView contentText;
    // 确定按钮
    private TextView okButton;

    // 导出路径
    private String exportPath;

    @Override
    public void initViews() {
        contentText = rootView.findViewById(AppResources.id.tv_content);

        okButton = rootView.findViewById(AppResources.id.tv_ok);


        setupListeners();
        updateContent();
    }


    private void setupListeners() {
        // 点击确认按钮
        QfqFunctionUtil.setClickEvent(okButton, () -> {
            dismissDialog();
        });
    }

    private void dismissDialog() {
        dismiss();
    }

    /**
     * This is the only way exportPath is set, so a plain show() displays blank content.
     */
    public void showWithPath(FragmentManager fragmentManager, String tag, String path) {
        this.exportPath = path;
        super.show(fragmentManager, tag);
    }

    private void updateContent() {
        if (!StringUtils.isEmpty(exportPath)) {
            // The string resource is a format string whose placeholder receives the export path.
            String text = String.format(getString(AppResources.string.pub_identify_ocr_export_success_content),
                    exportPath);
            contentText.setText(text);
        } else {
            contentText.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_ocr_export_success;
    }
}
