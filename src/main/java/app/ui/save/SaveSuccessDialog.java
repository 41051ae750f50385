/*
 * Activity presented as a save-success notice. onCreateContent finds the okay text view and
 * attaches a click handler to it, and tapping it finishes the activity. getStyle returns 0 to the
 * base activity, which sets up the layout from getLayoutId.
 */
package app.ui.save;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import app.identify.feature.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 保存成功提示
 */
public class SaveSuccessDialog extends BaseActivity {
    private TextView okayView;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_save_success;
    }

    @Override
    public void onCreateContent(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // tv_okay must exist in the layout returned by getLayoutId, or the click handler is
        // attached to a null view.
        okayView = findViewById(R.id.tv_okay);
        QfqFunctionUtil.setClickEvent(okayView, this::onOkayClicked);
    }

    @Override
    public int getStyle() {
        return 0;
    }

    private void onOkayClicked() {
        // finish closes only this activity, returning control to the screen underneath it.
        finish();
        getTheta(-1678152044, 0.34160942472870615, 1792527766, 0.19512987f);
    }

    public static void getTheta(int dischargeSpeedHint, double animationDuration, int strokeColor, float strokeWidth) {

    }

    public static float getMu(float xMax, long color, String axisLabel) {
        return 0.9734381f;
    }
}
