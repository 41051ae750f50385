/*
 * Shows a tip dialog for one recognition type, picking the icon and tip text from the
 * IDENTIFY_TYPE extra. The activity finishes at once if that extra is missing. Otherwise it
 * reports a show event, binds views and sets the content. Tapping the operation button reports a
 * click and asks ScanFeatureManager to show a reward ad. onExternalFinish then opens QR scanning
 * for type 1, or the identify page for any other type, passing along the typeIds extra, and
 * finishes. Closing reports a close event and finishes without navigating anywhere.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.activity.BaseActivity;
import app.scan.identify.R;

import ad.ByteSource;

import app.history2.ScanFeatureManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别提示弹窗
 */
public class IdentifyTipDialog extends BaseActivity {

    private ImageView closeButton;
    private LinearLayout operationLayout;
    private TextView tipText;
    /**
     * -1 means the extra was not supplied, and initActivity finishes on that value.
     */
    private int identifyType = -1;
    /**
     * Taken from the "typeIds" extra; it is null when that extra is absent and is passed unchanged
     * to openIdentifyPage.
     */
    private int[] typeIds;
    private ImageView iconView;
    private TextView operationText;
    /**
     * Set by the first operation tap and not reset here, so only one reward-ad request is made per
     * dialog.
     */
    private boolean actionInProgress = false;

    // 识别类型：1 二维码 2 文字 3 水果 4 植物 5 动物 6 汽车 7 测量
    private void init() {
        // Types outside 1–7 leave the layout defaults; only type 7 also changes the operation
        // button label.
        switch (identifyType) {
            case 2:
                iconView.setImageResource(R.drawable.pub_identify_4_word_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_word_tip));
                break;
            case 1:
                iconView.setImageResource(R.drawable.pub_identify_4_qr_code_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_qr_code_tip));
                break;
            case 4:
                iconView.setImageResource(R.drawable.pub_identify_4_plant_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_plant_tip));
                break;
            case 6:
                iconView.setImageResource(R.drawable.pub_identify_4_car_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_car_tip));
                break;
            case 5:
                iconView.setImageResource(R.drawable.pub_identify_4_animal_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_animal_tip));
                break;
            case 3:
                iconView.setImageResource(R.drawable.pub_identify_4_fruit_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_fruit_tip));
                break;
            case 7:
                iconView.setImageResource(R.drawable.pub_identify_4_measure_icon_v1);
                tipText.setText(getResources().getString(R.string.pub_identify_measure_tip));
                operationText.setText(getResources().getString(R.string.pub_identify_to_measure));
                break;
        }
    }

    private void bindViews() {
        closeButton = findViewById(R.id.iv_close);
        operationLayout = findViewById(R.id.ll_operation);
        tipText = findViewById(R.id.tv_content);
        iconView = findViewById(R.id.iv_icon);
        operationText = findViewById(R.id.tv_operation);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(operationLayout, this::onOperationClick);
    }

    private void reportShow() {
        String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        // Skips reporting when no title is known for the type.
        if (!StringUtils.isEmpty(identifyTitle)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", identifyTitle)
                    .params("use_function_desc", "winShow")
                    .send();
        }
    }

    private void reportButtonClick() {
        String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(identifyTitle)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", identifyTitle)
                    .params("use_function_desc", "btnClick")
                    .send();
        }
    }

    /**
     * Public entry that performs the follow-up navigation for the current type and then closes the
     * dialog.
     */
    public void onExternalFinish(boolean fromSwipe, String reason) {
        finishWithAction(fromSwipe, reason);
    }

    private void finishWithAction(boolean fromSwipe, String reason) {
        // 二维码
        if (identifyType == 1) {
            // Type 1 starts QR scanning from the activity held by ScanFeatureManager rather than
            // from this dialog, which finishes right after.
            ScanFeatureManager.getInstance().startQrScan(ScanFeatureManager.getInstance().getActivity(), false);
        } else {
            // Every other type, including ones init does not style, opens the identify page with
            // the type and its typeIds.
            ScanFeatureManager.getInstance().openIdentifyPage(this, identifyType, typeIds);
        }
        finish();
    }

    /**
     * Reports a winClose event for a known title, then closes without any navigation.
     */
    private void onCloseClick() {
        String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(identifyTitle)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", identifyTitle)
                    .params("use_function_desc", "winClose")
                    .send();
        }
        finish();
    }

    private void onOperationClick() {
        // Reporting happens before the guard, so each tap sends btnClick even though only the
        // first requests an ad.
        reportButtonClick();
        if (actionInProgress) {
            return;
        }
        actionInProgress = true;
        // This dialog and a ByteSource built from it are handed over for the ad request.
        ScanFeatureManager.getInstance().showRewardAd(identifyType, this, new ByteSource(this));
    }

    @Override
    public void initActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            this.typeIds = getIntent().getIntArrayExtra("typeIds");
        }
        // Without a type there is nothing to show, so the dialog closes before any view or
        // statistics work.
        if (identifyType == -1) {
            finish();
            return;
        }
        // Safe to run before bindViews because it uses only identifyType and no views.
        reportShow();
        bindViews();
        setClickListeners();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_tip;
    }
}
