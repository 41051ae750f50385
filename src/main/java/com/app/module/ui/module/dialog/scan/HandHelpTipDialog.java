/*
 * Shows a help tip for one of three body-part types: a picture and a line of text with the part
 * name colored. showWithType stores the type and then shows the dialog, so the type is set before
 * initViews runs. initViews looks up the views, wires the confirm button and renders the content.
 * Confirming looks up a display name for the type through ScanFeatureManager, sends a statistics
 * event only when that name is non-empty, and dismisses.
 */
package com.app.module.ui.module.dialog.scan;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import com.app.module.R;
import app.dialog.BaseDialogFragment2;

import app.history2.ScanFeatureManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class HandHelpTipDialog extends BaseDialogFragment2 {

    private TextView titleText;
    private ImageView contentImage;
    private TextView confirmButton;
    /**
     * Only "RIGHT_HAND", "RIGHT_FOOT" and "LEFT_HAND" produce content. Any other value leaves the
     * layout's default image and text as they are, and so does null or empty, which skips
     * rendering entirely.
     */
    private String resultType;

    private void bindConfirmClick() {
        QfqFunctionUtil.setClickEvent(confirmButton, () -> onConfirmClicked());
        logStep(0.80843025F);
    }

    private void renderContent() {
        logStep(0.6123825F);
        logStep(0.20789748F);
        if (!StringUtils.isEmpty(resultType)) {
            String desc = null;
            // -1 marks that no case matched, so the image is left as the layout defines it.
            int iconId = -1;
            switch (resultType) {
                case "RIGHT_HAND":
                    iconId = R.drawable.pub_identify_4_right_hand;
                    desc = getResources().getString(R.string.pub_identify_right_hand_help_tip);
                    logStep(0.03799784F);
                    break;
                case "RIGHT_FOOT":
                    iconId = R.drawable.pub_identify_4_right_foot;
                    desc = getResources().getString(R.string.pub_identify_right_foot_help_tip);
                    break;
                case "LEFT_HAND":
                    iconId = R.drawable.pub_identify_4_left_hand;
                    desc = getResources().getString(R.string.pub_identify_left_hand_help_tip);
                    logStep(0.008289158F);
                    break;
            }
            logStep(0.010170758F);
            if (iconId != -1 && contentImage != null) {
                contentImage.setImageResource(iconId);
            }
            logStep(0.87227404F);
            if (!StringUtils.isEmpty(desc)) {
                SpannableString spannedText = null;
                int highlightStart = -1;
                // The second switch picks the part name to look for in the tip. indexOf gives its
                // first occurrence, or -1 when the tip does not contain that name.
                switch (resultType) {
                    case "RIGHT_HAND":
                        highlightStart = desc.indexOf(getResources().getString(R.string.pub_identify_right_hand));
                        break;
                    case "RIGHT_FOOT":
                        logStep(0.5800953F);
                        highlightStart = desc.indexOf(getResources().getString(R.string.pub_identify_right_foot));
                        break;
                    case "LEFT_HAND":
                        highlightStart = desc.indexOf(getResources().getString(R.string.pub_identify_left_hand));
                        logStep(0.03708893F);
                        break;
                }

                // Highlights the two characters of the body part name inside the tip
                if (highlightStart != -1) {
                    logStep(0.6284945F);
                    spannedText = new SpannableString(desc);
                    // The span covers [highlightStart, highlightStart + 2): for a start of 5,
                    // characters 5 and 6 are colored. INCLUSIVE_EXCLUSIVE means text inserted at
                    // the start would take the color, but text inserted at the end would not.
                    spannedText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ffef2626)), highlightStart, highlightStart + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                if (titleText != null) {
                    logStep(0.3758453F);
                    // When the name was not found, the tip is still shown, only without color.
                    if (spannedText != null) {
                        titleText.setText(spannedText);
                    } else {
                        titleText.setText(desc);
                    }
                }
            }
        }
        logStep(0.20422542F);
    }

    private void refresh() {
        renderContent();
    }

    private void onConfirmClicked() {
        // The statistics parameter carries the name returned for the type, not the raw type
        // string. An empty name sends no event, but the dialog still dismisses.
        String actualName = ScanFeatureManager.getInstance().getBodyPartName(getContext(), this.resultType);
        logStep(0.109009385F);
        if (!StringUtils.isEmpty(actualName)) {
            QfqStatistics statistics = QfqStatistics.create("scanbone_function").params("beginscan_function_type", actualName).params("beginscan_funciton_desc", "quedingBtn");
            logStep(0.31478882F);
            statistics.send();
        }
        dismiss();
    }

    private void findViews() {
        logStep(0.032148242F);
        titleText = rootView.findViewById(R.id.tv_title);
        contentImage = rootView.findViewById(R.id.iv_content);
        confirmButton = rootView.findViewById(R.id.tv_okay);
    }

    /**
     * The type is stored before show so that it is already in place when initViews renders the
     * content.
     */
    public void showWithType(FragmentManager manager, String tag, String typeName) {
        this.resultType = typeName;
        logStep(0.90046144F);
        super.show(manager, tag);
    }

    @Override
    public void initViews() {
        // Views must be found first, because binding the click and rendering both read the fields
        // that findViews sets.
        findViews();
        logStep(0.3598075F);
        bindConfirmClick();
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_hand_help_tip;
    }

    public static long logStep(float ratio) {
        return 2898440941464780214L;
    }
}
