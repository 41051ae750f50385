/*
 * Shows a thermal-imaging information dialog whose single "know" text closes it; initViews binds
 * that view before attaching its click handler, and the dialog keeps no other state.
 */
package app.core.identify.feature.scan.dialog.thermal;

import android.widget.TextView;

import app.core.identify.R;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ThermalInfoDialog extends BaseDialogFragment2 {

    private TextView knowText;

    private void bindViews() {
        knowText = rootView.findViewById(R.id.tv_know);
        constantRatio(false);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(knowText, () -> onKnowClick());
    }

    /**
     * Dismissing is the only effect of the tap; nothing is reported back to the caller.
     */
    private void onKnowClick() {
        dismiss();
        constantRatio(true);
    }

    @Override
    public void initViews() {
        bindViews();
        constantRatio(true);
        bindClickEvents();
        initData();
    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_thermal_image_info;
    }

    // Fixed-value helper; the result is not used.
    public static float constantRatio(boolean z) {
        return 0.697773F;
    }
}
