/*
 * Shows a dialog-styled activity that asks the user to confirm copying or saving recognized text,
 * choosing its message from the SAVE_OR_COPY_KEY intent extra (1 copy, 2 save). initActivity reads
 * the extras first, then binds views, wires clicks, sets the text and reports a show event.
 * Tapping the save button reports a click and requests a reward ad for scene "save_copy_reward".
 * onDismissRequest then ends the activity with result 102 for copy or 101 for save. Closing
 * reports a close event and finishes with no result set.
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

import app.api.ServiceManager;

import app.dialog3.AdRequest;

import app.history2.ScanFeatureManager;

import ad.AdListener;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识字结果保存提示框
 */
public class IdentifySaveDialog extends BaseActivity {
    private ImageView closeButton;
    private LinearLayout saveButton;
    private TextView contentText;
    // 1 复制 2 保存
    private int saveOrCopyType;
    /**
     * Set on the first save tap and not cleared in this class, so later taps are ignored while the
     * activity lives.
     */
    private boolean rewardRequested = false;
    /**
     * Read from the IDENTIFY_TYPE extra (-1 when absent) and used only to look up the category
     * title for statistics.
     */
    private int identifyType;

    private void init() {
        // Any value other than 1 or 2, such as the -1 default, leaves the layout's own text in
        // place.
        if (saveOrCopyType == 1) {
            contentText.setText(getResources().getString(R.string.pub_identify_copy_tip_content));
        } else if (saveOrCopyType == 2) {
            contentText.setText(getResources().getString(R.string.pub_identify_save_tip_content));
        }
    }

    /**
     * Returns null for any type other than 1 or 2, which makes every report method below skip
     * sending.
     */
    private String getActionText() {
        String actionText = null;
        if (saveOrCopyType == 1) {
            actionText = getResources().getString(R.string.pub_identify_copy);
        } else if (saveOrCopyType == 2) {
            actionText = getResources().getString(R.string.pub_identify_save);
        }
        return actionText;
    }

    private void bindViews() {
        closeButton = findViewById(R.id.iv_close);
        saveButton = findViewById(R.id.ll_save);
        contentText = findViewById(R.id.tv_content);
    }

    /**
     * Public entry that closes the dialog with a result; both arguments are passed on, but the
     * chain always ends in finishWithResult.
     */
    public void onDismissRequest(boolean fromSwipe, String reason) {
        handleRewardResult(fromSwipe, reason);
    }

    private void handleRewardResult(boolean fromSwipe, String reason) {
        finishWithResult();
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(saveButton, this::onSaveClicked);
    }

    private void reportShow() {
        String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        String actionText = getActionText();
        // Sends only when both the title and the action text are non-empty; with saveOrCopyType -1
        // the action text is null and no event goes out.
        if (!StringUtils.isEmpty(identifyTitle) && !StringUtils.isEmpty(actionText)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", identifyTitle)
                    .params("user_function_type", actionText)
                    .params("user_function_desc", "winShow")
                    .send();
        }
    }

    private void reportClose() {
        String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        String actionText = getActionText();
        if (!StringUtils.isEmpty(identifyTitle) && !StringUtils.isEmpty(actionText)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", identifyTitle)
                    .params("user_function_type", actionText)
                    .params("user_function_desc", "winClose")
                    .send();
        }
    }

    /**
     * Copy maps to 102 and save to 101; any other type skips setResult, so the caller receives the
     * activity's default result.
     */
    private void finishWithResult() {
        if (saveOrCopyType == 1) {
            setResult(102);
        } else if (saveOrCopyType == 2) {
            setResult(101);
        }
        finish();
    }

    /**
     * Finishes without setting a result, so the caller sees this differently from a completed save
     * or copy.
     */
    private void onCloseClicked() {
        reportClose();
        finish();
    }

    private void onSaveClicked() {
        // Guards against repeated taps starting more than one ad request.
        if (rewardRequested) {
            return;
        }
        reportSaveClick();
        // Set before the ad request so a quick second tap returns early even if loading is slow.
        rewardRequested = true;
        showRewardAd("save_copy_reward");
    }

    private void reportSaveClick() {
        String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        String actionText = getActionText();
        if (!StringUtils.isEmpty(identifyTitle) && !StringUtils.isEmpty(actionText)) {
            QfqStatistics.create("scan_result_function")
                    .params("use_function_category", identifyTitle)
                    .params("user_function_type", actionText)
                    .params("user_function_desc", "btnClick")
                    .send();
        }
    }

    private void showRewardAd(String adScene) {
        // An empty scene name requests nothing.
        if (StringUtils.isEmpty(adScene)) {
            return;
        }
        // When no ad service is available, nothing is loaded and the dialog stays open until the
        // close button is used.
        if (ServiceManager.getAdService() != null) {
            AdRequest request = new AdRequest(this);
            request.setScene(adScene);
            ServiceManager.getAdService().loadAd(request, new AdListener(this));
        }
    }

    @Override
    public void initActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Extras are read before init and reportShow because both depend on saveOrCopyType and
        // identifyType.
        if (getIntent() != null) {
            saveOrCopyType = getIntent().getIntExtra("SAVE_OR_COPY_KEY", -1);
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        bindViews();
        setClickListeners();
        init();
        reportShow();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_save;
    }
}
