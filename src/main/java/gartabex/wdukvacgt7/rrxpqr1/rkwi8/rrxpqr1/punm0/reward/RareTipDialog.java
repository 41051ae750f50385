/*
 * Shows a tip dialog whose single experience button sends a statistics event and then dismisses
 * the dialog.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward;

import android.widget.TextView;

import app.dialog.BaseDialogFragment2;
import com.scanner.main.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RareTipDialog extends BaseDialogFragment2 {

    private TextView experienceButton;

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(experienceButton, () -> {
            onExperienceClicked();
        });
    }

    private void onExperienceClicked() {
        // Unlike the item dialogs, this event uses its own description key and sends no type
        // parameter.
        QfqStatistics.create("scanGetredpaper_function")
                .params("scanGetredpaper_function_desc", "experienceBtn")
                .send();

        dismiss();
    }

    private void bindViews() {
        experienceButton = rootView.findViewById(R.id.tv_experience);
    }

    @Override
    public void initViews() {
        // The button must be bound before its click can be wired.
        bindViews();
        bindClickEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_tip;
    }
}
