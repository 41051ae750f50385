/*
 * Shows a measurement error message whose single button, bound in initViews, only dismisses the
 * dialog.
 */
package com.ixletra.app.identify.app.measure.dialog;

import android.widget.TextView;

import app.dialog.BaseDialogFragment2;
import com.ixletra.app.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureErrorDialog extends BaseDialogFragment2 {

    private TextView knowView;

    
    /**
     * The click comes through QfqFunctionUtil.setClickEvent rather than a plain OnClickListener.
     */
    private void onKnowClick() {
        dismiss();
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(knowView, this::onKnowClick);
    }

    
    private void bindViews() {
        knowView = rootView.findViewById(AppResources.id.tv_know);
    }

    @Override
    public void initViews() {
        bindViews();
        setClickListeners();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_error;
    }

}
