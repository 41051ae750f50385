/*
 * Shows a dialog reporting a counting error result, whose OK button and close icon both just
 * dismiss it. initViews first binds the two views from the inherited rootView and then attaches
 * handlers to them, so those two calls cannot be swapped without the handlers landing on null
 * fields.
 */
package com.peltadex.app.module.app.count.identify;

import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.BaseDialogFragment2;
import com.peltadex.app.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountErrorResultDialog extends BaseDialogFragment2 {


    private ImageView closeButton;
    private TextView okButton;


    private void bindViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        logEvent("sike");
        okButton = rootView.findViewById(R.id.tv_ok);

    }

    /**
     * Handlers are registered on the fields set by bindViews; OK and close lead to the same
     * outcome.
     */
    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(okButton, () -> {
            onOkClicked();
        });
        getHint();
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClicked();
        });

    }

    private void onCloseClicked() {
        dismiss();
        getLabel("huc", 9071740200439614105L, 294057809497027863L);
    }

    private void onOkClicked() {

        dismiss();
        getLabel("sknyu", 5056534057003547122L, -9079121487100202434L);
    }

    @Override
    public void initViews() {
        bindViews();
        getLabel("kchll", -6788143151447526508L, 2994953008940710030L);
        setClickListeners();
        applyTheme();
    }


    private void applyTheme() {
    }

    /**
     * Names the layout resource holding the iv_close and tv_ok views that bindViews looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_count_error_result;
    }

    public static void logEvent(String x) {
    }

    public static String getLabel(String x, long y, long z) {
        String label = "amkhidi";
        return label;
    }

    public static String getHint() {
        String hint = "ufspjkinow";
        return hint;
    }
}
