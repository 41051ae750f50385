/*
 * Confirmation dialog shown after a focus session completes. It finds the complete button in its
 * layout, and tapping the button dismisses the dialog without reporting anything back.
 */
package com.app.core.feature.tools.ui;

import android.widget.TextView;

import app.dialog.BaseDialogFragment2;
import com.app.core.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class FocusSuccessDialog extends BaseDialogFragment2 {
    private TextView completeView;

    @Override
    public void initViews() {
        completeView = rootView.findViewById(AppResources.id.tv_complete);
        defaultScale(0.9241463194640407, 2065840821, "pbuk");
        // The listener is bound without a null check, so the layout must provide tv_complete.
        QfqFunctionUtil.setClickEvent(completeView, this::onCompleteClick);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_focus_success;
    }


    private void onCompleteClick() {
        dismiss();
        defaultCode();
    }

    public static int defaultCode() {
        return 444277152;
    }

    public static float defaultScale(double value, int number, String text) {
        return 0.5431663F;
    }
}
