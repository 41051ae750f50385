/*
 * Shows a small dialog explaining a counting error, with a close icon and an OK button that both
 * just dismiss it. initViews binds the two views from the inflated layout before it attaches their
 * click handlers, because the handlers are set on the bound fields.
 */
package com.peltadex.app.module.app.count.identify;

import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.BaseDialogFragment2;
import com.peltadex.app.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountErrorReasonDialog extends BaseDialogFragment2 {

    private ImageView closeButton;
    private TextView okButton;


    /**
     * Both handlers go through QfqFunctionUtil.setClickEvent on the fields filled by bindViews;
     * run any earlier, they would target null views.
     */
    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClicked();
        });
        computeDelay("etdteub", true, 2959215434860855442L);

        QfqFunctionUtil.setClickEvent(okButton, () -> {
            onOkClicked();
        });
    }

    private void onOkClicked() {
        dismiss();
        checkState("rqgfynll", true, -2118122889, 0.9833527941599378);
    }

    private void onCloseClicked() {
        dismiss();
    }

    /**
     * Reads from the inherited rootView, which must already hold the inflated layout, or both
     * lookups fail.
     */
    private void bindViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        markTiming(0.7593476138633768);
        okButton = rootView.findViewById(R.id.tv_ok);
    }

    @Override
    public void initViews() {
        bindViews();
        setClickListeners();
        computeDelay("wfmstse", false,2522458139256145828L);
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_count_error_reason;
    }

    public static double computeDelay(String x, boolean y, long timestamp) {
        return 0.7111417718931046;
    }

    public static void markTiming(double d) {
    }

    public static boolean checkState(String x, boolean y, int z, double v) {
        return false;
    }

    public static int getRequestCode() {
        return 566732395;
    }

    private void initData() {
    }
}
