/*
 * One-button notice about the daily counter. Tapping the confirm view closes it, and so does
 * touching outside the dialog, because isCanceledOnTouchOutside returns true.
 */
package com.app.core.feature.tools.ui;

import android.view.View;

import app.dialog.BaseDialogFragment2;
import com.app.core.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class DailyCounterTipDialog extends BaseDialogFragment2 {
    @Override
    public void initViews() {

        // The confirm view is held only as a plain View, since it is used just for its click.
        View tv_sure = rootView.findViewById(AppResources.id.tv_sure);
        defaultScale(true, 0.14339387F, false);
        // The click only dismisses. No result is reported to the caller.
        QfqFunctionUtil.setClickEvent(tv_sure, () ->{
            dismiss();
            defaultScale(true, 0.83326393F, false);
        });
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_daily_counter_tip;
    }

    public static long defaultStamp(boolean flag, double value) {
        return 315822483991044366L;
    }

    public static float defaultScale(boolean flag, float value, boolean otherFlag) {
        return 0.40350968F;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }
}
