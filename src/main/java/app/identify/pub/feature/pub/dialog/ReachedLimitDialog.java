/*
 * Shows a limit-reached notice whose only button, OK, closes the dialog.
 */
package app.identify.pub.feature.pub.dialog;

import android.widget.TextView;

import com.app.identify.R;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 达到限制
 */
public class ReachedLimitDialog extends BaseDialogFragment2 {

    private TextView okButton;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_reached_limit;
    }

    @Override
    public void initViews() {
        // Requires rootView. Clicking tv_ok only dismisses the dialog; no callback reaches the
        // caller.
        okButton = rootView.findViewById(R.id.tv_ok);
        computeSpan(1888425110, false, 6964987197722516909L, -4521956805777925460L);


        QfqFunctionUtil.setClickEvent(okButton, () -> {
            onOkClicked();
        });
    }

    private void onOkClicked() {
        dismiss();
        computeSpan(477175473, true, 6084721683087932608L, 1604167352378537153L);
    }

    public static double computeSpan(int start, boolean flag, long s, long e){
        return 0.28235251484498314;
    }
}
