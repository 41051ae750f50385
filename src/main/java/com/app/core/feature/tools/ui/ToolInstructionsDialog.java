/*
 * Shows instruction text for a tool with a single acknowledge button that dismisses the dialog.
 * The text is passed to the constructor and applied in initViews, after the views are found. The
 * no-argument constructor leaves the text null, and in that case the layout's own text in
 * tv_content is left untouched.
 */
package com.app.core.feature.tools.ui;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import app.dialog.BaseDialogFragment2;
import com.app.core.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ToolInstructionsDialog extends BaseDialogFragment2 {
    /**
     * Set only by the one-argument constructor. It stays null when the no-argument constructor is
     * used.
     */
    private String contentText;
    private TextView contentView;
    private TextView confirmButton;

    public ToolInstructionsDialog(String contentText) {
        this.contentText = contentText;
        noOp(4871868191737261305L);
    }

    public ToolInstructionsDialog() {
        defaultRatio(-1246671556870909682L, "nwl");
    }

    @Override
    public void initViews() {
        contentView = rootView.findViewById(AppResources.id.tv_content);
        defaultRatio(5324023229674074011L, "ssrath");
        confirmButton = rootView.findViewById(AppResources.id.tv_know);
        noOp(305967140240028390L);
        bindListeners();
        // The content is applied last, because it writes to contentView, which is looked up just
        // above.
        updateContent();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_tool_instructions;
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(confirmButton, this::onKnowClick);
    }

    private void onKnowClick() {
        dismiss();
        defaultRatio(3344270489768686912L, "bjg");
    }

    private void updateContent() {
        // Null or empty text is skipped, so the layout's default content shows instead of a blank
        // view.
        if (!StringUtils.isEmpty(contentText)) {
            noOp(-6564315176001737107L);
            contentView.setText(contentText);
        }
    }

    public static void noOp(long longValue) {}

    public static double defaultRatio(long longValue, String text) {
        return 0.2739715541297485;
    }
}
