/*
 * Shows the result image for the body part chosen earlier and logs statistics events when the
 * result appears, when back is tapped and when scan-again is tapped. initView reads the "bodyPart"
 * intent extra, binds the views, attaches the click handlers and then runs init. That order
 * matters, because init needs both the key and resultImage. Back and scan-again both just finish
 * the page and differ only in the description they log. Each event is sent only when
 * ScanFeatureManager gives a non-empty display name for the key.
 */
package com.app.identify.ui.identify.bodyscan.screen;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.activity.BaseActivity;
import com.app.identify.AppResources;

import ad.tracking.AdCallbacks;

import app.dialog3.AdRequest;

import app.api.ServiceManager;

import app.history2.ScanFeatureManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class BodyScanResultActivity extends BaseActivity {

    /**
     * Body-part key from the launching intent, such as "LEFT_HAND". It stays null when the extra
     * is absent, and init then leaves the result image as the layout set it.
     */
    private String bodyPart;

    private ImageView resultImage;
    private ImageView backImage;
    private TextView restartScanText;


    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_body_scan_result;
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null){
            bodyPart = getIntent().getStringExtra("bodyPart");
        }
        // bindViews must run before setClickListeners and init, which read the bound view fields
        // and would otherwise get nulls.
        bindViews();
        setClickListeners();
        init();
    }

    /**
     * Logs the back tap tagged "showResult_backBtn" with the part's display name, then closes this
     * page.
     */
    private void onBackClick() {
        String bodyPartName = ScanFeatureManager.getInstance().getBodyPartName(this, bodyPart);
        if (!StringUtils.isEmpty(bodyPartName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyPartName)
                    .params("beginscan_funciton_desc", "showResult_backBtn")
                    .send();
        }
        finish();
    }

    /**
     * Sends the "showResult" event, then picks a drawable matching the body-part key.
     */
    private void init() {
        String bodyPartName = ScanFeatureManager.getInstance().getBodyPartName(this, bodyPart);
        if (!StringUtils.isEmpty(bodyPartName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyPartName)
                    .params("beginscan_funciton_desc", "showResult")
                    .send();
        }

        // StringUtils.isEmpty is true for null too, so this check also keeps a null key out of the
        // string switch, where it would throw a NullPointerException.
        if(!StringUtils.isEmpty(bodyPart)){
            // -1 marks an unknown key. For example, "LEFT_FOOT" matches no case, so resId stays -1
            // and the image is not replaced.
            int resId = -1;
            switch (bodyPart) {
                case "LEFT_HAND":
                    resId = AppResources.drawable.pub_identify_4_left_hand_result;
                    break;
                case "RIGHT_HAND":
                    resId = AppResources.drawable.pub_identify_4_right_hand_result;
                    break;
                case "RIGHT_FOOT":
                    resId = AppResources.drawable.pub_identify_4_right_foot_result;
                    break;
            }
            if(resId != -1){
                resultImage.setImageResource(resId);
            }
        }



    }

    /**
     * The view ids must exist in the result layout, or these fields stay null and the later click
     * or image calls fail.
     */
    private void bindViews() {
        resultImage = (ImageView)findViewById(AppResources.id.iv_result);
        backImage = (ImageView)findViewById(AppResources.id.iv_back);
        restartScanText = (TextView)findViewById(AppResources.id.tv_restart_scan);
    }

    private void setClickListeners() {
        // Both handlers close the page, so either tap leads back to the previous screen.
        QfqFunctionUtil.setClickEvent(backImage, this::onBackClick);
        QfqFunctionUtil.setClickEvent(restartScanText, this::scanAgain);
    }

    /**
     * Logs the scan-again tap as "scanagainBtn" with the display name.
     */
    private void scanAgain() {
        String bodyPartName = ScanFeatureManager.getInstance().getBodyPartName(this, bodyPart);
        if (!StringUtils.isEmpty(bodyPartName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyPartName)
                    .params("beginscan_funciton_desc", "scanagainBtn")
                    .send();
        }

        // 再次扫描，直接跳转上一级页面
        finish();
    }

    // Shows the continue-scan ad, then closes the page; not called anywhere.
    private void showContinueScanAd() {
        // With no ad service, nothing is shown and the page is not closed by this method.
        if (ServiceManager.getAdService() != null) {
            AdRequest adRequest = new AdRequest(this);
            adRequest.setScene("continueScan_interaction");
            ServiceManager.getAdService().showAd(adRequest, new AdCallbacks.AdListener2() {
                @Override
                public void onFinish(boolean finished) {
                    // Closes the page once the ad flow ends, whether or not the finished flag is
                    // true.
                    BodyScanResultActivity.this.finish();
                }
            });
        }
    }
}
