/*
 * Shows a tip over a transparent window that closes when the "know" text is tapped. onStart sets
 * the window to fill the screen in both directions with centred gravity and a transparent
 * background, so only the layout's own drawing covers the screen.
 */
package app.identify.pub.feature.pub.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.identify.pub.AppResources;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ResultSlideTipDialog extends BaseDialogFragment2 {
    private TextView knowView;

    @Override
    public boolean shouldSkipBackKey() {
        return false;
    }

    @Override
    public void initViews() {
        // 拿到控件
        findViews();

        setupClicks();
    }

    private void findViews() {
        knowView = rootView.findViewById(AppResources.id.tv_know);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(knowView, () -> onKnowClick());
    }

    /**
     *知道了
     */
    private void onKnowClick() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_result_slide_tip;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or no window the default window layout stays in place.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 背景透明
                attributes.gravity = Gravity.CENTER;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
            }
        }

    }
}
