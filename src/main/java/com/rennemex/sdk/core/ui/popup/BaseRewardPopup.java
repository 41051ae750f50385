package com.rennemex.sdk.core.ui.popup;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ads6.DeviceUtils;
import app.ads6.HashUtil;
import app.ads6.ScanFeatureManager;
import app.ads6.ScreenUtils2;
import app.build.StringDecoder;

import com.ads.sdk.core.activity.base.AbstractAdActivity;
import com.adsdk.lib.core.bean.AdConfig3;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdConfig2;
import com.rennemex.sdk.AppResources;

/**
 * Base of the pop-ups that hold one reward behind a button (RewardPackActivity): the settings come with the
 * intent as for the other pop-ups; rewardInfo is the settings' button (bottomButtonInfo: its texts and what
 * it stands for). A screen gives its layout (getLayoutId), binds its views (initViews: rewardTextView,
 * adContainer3, closeIcon and its own) and fills them (bindContent). Its button answers the session with
 * the button's data; the close icon, and back where the settings allow it (noIntercept), close it.
 */
public abstract class BaseRewardPopup extends AbstractAdActivity implements View.OnClickListener {

    protected TextView rewardTextView;
    protected RelativeLayout adContainer3;
    protected ImageView closeIcon;
    protected AdConfig2.BottomButtonInfo rewardInfo;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void bindContent() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        settings = (AdConfig2) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (settings == null) {
            finish();
            return;
        }
        if (!DeviceUtils.isNullOrEmpty(settings.fromUrl)) {
            adCode = HashUtil.hash(settings.fromUrl);
        }
        rewardInfo = settings.bottomButtonInfo;
        setContentView(getLayoutId());
        initViews();
        fetchConfig();
        bindContent();
    }

    /**
     * Shows the title, and the pop-up's ad in adContainer3 at widthDp wide, its height the width over ratio.
     */
    public void setupTitleAndAd(float ratio, int widthDp) {
        rewardTextView.setText(settings.title);
        int width = ScreenUtils2.dpToPx(this, widthDp);
        int height = (int) (width / ratio);
        ViewGroup.LayoutParams params = adContainer3.getLayoutParams();
        params.width = width;
        params.height = height;
        adContainer3.setLayoutParams(params);
        adConfig = new AdConfig3.Builder().adCode(settings.adCode).adViewAcceptedSize(width, height)
                .actionId(settings.actionId).taskId(settings.taskId).build();
        adInfo = ScanFeatureManager.loadAd(adConfig.getAdCode(), 0);
        if (adInfo != null && !DeviceUtils.isNullOrEmpty(adInfo.getChannel())) {
            orientation = ScanFeatureManager.getOriginalityStyle(settings.adCode, adInfo.getChannel());
        }
        loadAdInto(adContainer3);
    }

    @Override
    public void onClick(View view) {
        if (view == closeIcon) {
            closeAd();
        } else if (rewardInfo != null) {
            openUrl(rewardInfo.data);
        }
    }

    @Override
    public void onBackPressed() {
        if (settings != null && settings.noIntercept == 1) {
            closeAd();
        }
    }
}
