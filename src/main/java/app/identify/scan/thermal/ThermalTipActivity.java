/*
 * Shows a prompt screen with two choices: watching a reward ad, which then opens the thermal guide
 * screen, or leaving. A tap on the parent background or on connectTextView simply finishes the
 * activity.
 */
package app.identify.scan.thermal;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.BaseActivity;
import app.main.identify.R;
import ad.tracking.AdCallbacks;
import app.history2.ScanFeatureManager;
import app.history2.ThermalGuideHelper;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 热图操作提示
 */
public class ThermalTipActivity extends BaseActivity {

    private ConstraintLayout contentConstraintLayout,parentConstraintLayout;
    private TextView watchTextView,connectTextView;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_thermal_imagery_tip;
    }

    private void init(){

    }

    private void bindViews(){
        parentConstraintLayout = findViewById(R.id.cl_parent);
        contentConstraintLayout = findViewById(R.id.cl_content);
        watchTextView = findViewById(R.id.tv_watch);
        connectTextView = findViewById(R.id.tv_leave);
    }

    private void setListeners(){
        // The empty handler makes the content card consume its own taps, so they do not reach the
        // parent's close handler.
        QfqFunctionUtil.setClickEvent(contentConstraintLayout,()->{});
        QfqFunctionUtil.setClickEvent(parentConstraintLayout, this::onBackgroundClick);
        QfqFunctionUtil.setClickEvent(connectTextView,this::onLeaveClick);
        QfqFunctionUtil.setClickEvent(watchTextView,this::showRewardAd);
    }

    private void showRewardAd(){
        // Ad id 14 is passed as given. The callback ignores both success and message, so the guide
        // starts and this screen closes whether or not the ad succeeded.
        ScanFeatureManager.getInstance().showRewardAd(14, this, new AdCallbacks.AdRewardListener() {
            @Override
            public void onResponse(boolean success, String message) {
                ThermalGuideHelper.getInstance().startGuideActivity(ThermalTipActivity.this,false);
                finish();
            }
        });
    }


    private void onBackgroundClick(){
        finish();
    }

    private void onLeaveClick(){
        finish();
    }

    @Override
    public int getBarStyle() {
        return 0;
    }

    @Override
    public void onActivityCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        setListeners();
        init();
    }
}
