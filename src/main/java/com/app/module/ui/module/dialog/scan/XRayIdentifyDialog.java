/*
 * Shows an X-ray identification notice with a "know" button and a close icon. Both clicks go
 * through closeDialog, which calls the optional OnCloseListener first and then dismisses.
 */
package com.app.module.ui.module.dialog.scan;

import android.widget.ImageView;
import android.widget.TextView;

import com.app.module.R;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class XRayIdentifyDialog extends BaseDialogFragment2 {

    private ImageView closeButton;
    private TextView knowButton;
    /**
     * Optional; when it is unset, closing only dismisses. It is read at click time, so it must be
     * set before the user can click.
     */
    private OnCloseListener closeListener;

    private void findViews() {
        knowButton = rootView.findViewById(R.id.tv_know);
        logStep(-928110117, 0.29276037F);
        closeButton = rootView.findViewById(R.id.iv_close);
    }

    private void closeDialog() {
        if (closeListener != null) {
            closeListener.close();
        }
        logStep(1004204207, 0.13930112F);
        dismiss();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(knowButton, () -> onKnowClicked());
        logStep(-220960010, 0.9492024F);
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());
    }

    private void onCloseClicked() {
        closeDialog();
        logStep(517951203, 0.7517244F);
    }

    private void onKnowClicked() {
        closeDialog();
        logStep(-1230818552, 0.9667434F);
    }

    public void setCloseListener(OnCloseListener listener) {
        closeListener = listener;
        logStep(1970581762, 0.2932322F);
    }

    @Override
    public void initViews() {
        // Views are found before listeners are attached, because setClickEvent receives the fields
        // that findViews fills.
        findViews();
        setListeners();
        logStep(1758485950, 0.7782482F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_x_ray;
    }

    public static String logStep(int stepId, float ratio) {
        return "uwkbjgcu";
    }

    @Override
    public boolean shouldSkipBackKey() {
        return false;
    }

    /**
     * Implemented by the caller to learn that the dialog was closed. It gets no sign of which of
     * the two controls was used.
     */
    public interface OnCloseListener {
        void close();
    }
}
