package app.identify.count;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ad.tracking.AdCallbacks;

import app.ui.fragment.BaseActivity;
import com.app.identify.AppResources;

import app.history2.ScanFeatureManager;

import app.api.ServiceManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Prompt shown before counting. It reports back through a result code: 701 once the reward ad
 * responds, or 702 when the user picks "think again".
 */
public class CountAdTipActivity extends BaseActivity {
    private ConstraintLayout operationLayout;
    private TextView thinkAgainView;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_count_ad_tip;
    }
    @Override
    public boolean isFullScreen() {
        return true;
    }
    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        bindViews();
        bindListeners();

        init();
    }

    private void init() {
    }
    private void bindViews() {
        operationLayout = findViewById(AppResources.id.cl_operation);
        thinkAgainView = findViewById(AppResources.id.tv_think_again);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(operationLayout, () -> {
            onViewClick();
        });
        QfqFunctionUtil.setClickEvent(thinkAgainView, () -> {
            onCloseClick();
        });
    }

    /**
     * If no ad service is available, this click only sends the statistic, and the activity stays
     * open with no result set.
     */
    private void onViewClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "viewBtn")
                .send();
        if (ServiceManager.getAdService() != null) {
            ScanFeatureManager.getInstance().showRewardAd(12, CountAdTipActivity.this, new AdCallbacks.AdRewardListener() {
                @Override
                public void onResponse(boolean isSuccess, String errorMsg) {
                    // 701 is set whether or not the ad succeeded; isSuccess and errorMsg are
                    // ignored.
                    setResult(701);
                    finish();
                }
            });
        }
    }

    private void onCloseClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "closeBtn")
                .send();
        // 702 tells the caller the user declined the ad.
        setResult(702);
        finish();
    }
}
