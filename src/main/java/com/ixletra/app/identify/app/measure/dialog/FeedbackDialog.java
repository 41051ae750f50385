/*
 * Asks whether a measurement was accurate, using two buttons. "Accurate" shows a thanks toast and
 * closes the dialog. "Inaccurate" sends a measure_function statistics event, closes the
 * StreamHandle callback if one was set, and closes the dialog. isCanceledOnTouchOutside returns
 * false for this dialog.
 */
package com.ixletra.app.identify.app.measure.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import app.dialog.BaseDialogFragment2;
import com.ixletra.app.AppResources;

import app.callback4.StreamHandle;

import vch.qqf.common.QfqStatistics;

public class FeedbackDialog extends BaseDialogFragment2 {

    /* 准确反馈视图 */
    private TextView accurateView;
    /* 不准确反馈视图 */
    private TextView inaccurateView;
    /* 回调 */
    private StreamHandle callback;

    
    private void bindViews() {
        accurateView = rootView.findViewById(AppResources.id.tv_accurate);
        inaccurateView = rootView.findViewById(AppResources.id.tv_inaccurate);
    }

    private void setClickListeners() {
        accurateView.setOnClickListener(this::onAccurateClick);
        inaccurateView.setOnClickListener(this::onInaccurateClick);
    }

    
    private void onAccurateClick(View view) {
        Context context = getContext();
        // The toast is skipped when the fragment has no Context, but the dialog still closes.
        if (context != null) {
            ToastUtils.showShort(context.getString(AppResources.string.pub_identify_thanks_your_feedback));
        }
        dismiss();
    }

    private void onInaccurateClick(View view) {
        // @QfqStatistics 统计事件 - measure_function (测量准确度反馈：不准确)
        QfqStatistics.create("measure_function")
                .params("measure_function", "inaccurate")
                .send();
        // With no callback set, only the event and the dismissal happen.
        if (callback != null) {
            callback.close();
        }
        dismiss();
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    public void setCallback(StreamHandle callback) {
        this.callback = callback;
    }

    @Override
    public void initViews() {
        bindViews();
        setClickListeners();

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_feedback;
    }
}
