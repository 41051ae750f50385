/*
 * Lets the user pick one of three body parts and launches ScanBodyActivity with that key in the
 * "bodyPart" extra, the same extra name the result screen reads. On start it may request an ad for
 * the "selectposition_interaction" scene, but only when the SDK info service reports enabled and
 * an ad service exists. Each part tap logs the part's display name before the launch. The back
 * button logs its own event and finishes. This page is never finished on launch, so it stays under
 * the scan screens.
 */
package com.app.identify.ui.identify.bodyscan.screen;

import android.content.Intent;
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

public class SelectBodyPartActivity extends BaseActivity {

    private ImageView backImage;
    private TextView leftHandText;
    private TextView rightHandText;
    private TextView rightFootText;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_select_body_part;
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        setClickListeners();
        init();
    }

    private void init() {
        // No ad is requested unless the SDK switch is on and an ad service is present.
        if(ServiceManager.getSdkInfoService().isEnabled()){
            if (ServiceManager.getAdService() != null) {
                AdRequest adRequest = new AdRequest(this);
                adRequest.setScene("selectposition_interaction");
                ServiceManager.getAdService().showAd(adRequest, new AdCallbacks.AdListener2() {
                    @Override
                    public void onFinish(boolean finish) {

                    }
                });
            }
        }
    }

    private void onBackClick() {
        // Unlike the part events, this one carries no body-part name and is always sent.
        QfqStatistics.create("scanbone_function")
                        .params("scanbone_function_desc", "backBtn")
                        .send();
        finish();
    }

    private void onLeftHandClick() {
        openBodyScan("LEFT_HAND");
    }

    private void onRightHandClick() {
        openBodyScan("RIGHT_HAND");
    }

    private void onRightFootClick() {
        openBodyScan("RIGHT_FOOT");
    }

    /**
     * Tracking runs before the launch. For example, a right-hand tap logs the display name for
     * "RIGHT_HAND" and then opens ScanBodyActivity with that key. Repeated taps start separate
     * scan activities.
     */
    private void openBodyScan(String bodyPart) {
        trackBodyPart(bodyPart);
        Intent intent = new Intent(this, ScanBodyActivity.class);
        intent.putExtra("bodyPart", bodyPart);
        startActivity(intent);
    }

    private void bindViews() {
        backImage = (ImageView)findViewById(AppResources.id.iv_back);
        leftHandText = (TextView)findViewById(AppResources.id.tv_left_hand);
        rightHandText = (TextView)findViewById(AppResources.id.tv_right_hand);
        rightFootText = (TextView)findViewById(AppResources.id.tv_right_foot);
    }

    private void setClickListeners() {
        // Each view maps to one fixed key, so only LEFT_HAND, RIGHT_HAND and RIGHT_FOOT are ever
        // sent from here.
        QfqFunctionUtil.setClickEvent(backImage, this::onBackClick);
        QfqFunctionUtil.setClickEvent(leftHandText, this::onLeftHandClick);
        QfqFunctionUtil.setClickEvent(rightHandText, this::onRightHandClick);
        QfqFunctionUtil.setClickEvent(rightFootText, this::onRightFootClick);
    }

    private void trackBodyPart(String bodyPart) {
        // An empty or null name from ScanFeatureManager skips the event, but the scan still
        // launches.
        String bodyPartName = ScanFeatureManager.getInstance().getBodyPartName(this, bodyPart);
        if (!StringUtils.isEmpty(bodyPartName)) {
            QfqStatistics.create("scanbone_function").params("beginscan_function_type", bodyPartName).send();
        }
    }
}
