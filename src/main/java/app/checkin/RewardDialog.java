/*
 * Shows the yuanbao reward amount from the splash controller's current config and runs a short
 * countdown that opens NewcomerRewardActivity when it ends. The positive button opens it at once.
 * When there is no config, a toast is shown first; with no config or no yuanbao reward, the dialog
 * closes through the controller's resume action instead. The countdown runs on the base class
 * handler through one stored Runnable, so the manual path can cancel it. Setup also clears a
 * default-true MMKV flag and may start a video.
 */
package app.checkin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import app.activity.BaseActivity;
import app.core.newcomer.AppResources;
import app.splash2.SplashAdController;

import app.api.ServiceManager;

import ads.AdHolder;

import app.build.StringDecoder;

import app.key.PriceFormatUtils;
import app.key.ToastMessages;

import app.config6.CheckinConfig;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RewardDialog extends BaseActivity {

    private CheckinConfig userInfo;
    /**
     * Counts 3, 2, 1 shown at one-second intervals; the tick after that, about three seconds in,
     * navigates.
     */
    private int remainingSeconds = 3;
    private Runnable countdownRunnable;

    private void onPositiveClick() {
        navigateToHome();
    }

    private void navigateToHome() {
        // Drops any pending tick so that a countdown still queued after a button press cannot run
        // navigateToHome a second time.
        handler.removeCallbacks(this.countdownRunnable);
        Intent intent = new Intent(getApplicationContext(), NewcomerRewardActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Each tick shows the current value and then decrements it, so the value on screen is the one
     * before the decrement; reaching zero ends the loop by navigating instead of reposting.
     */
    private void tickCountdown() {
        if (this.remainingSeconds > 0) {
            setTextView(AppResources.id.tv_countdown, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(this.remainingSeconds)));
            this.remainingSeconds--;
            handler.postDelayed(this.countdownRunnable, 1000L);
            return;
        }
        navigateToHome();
    }

    /**
     * Used for the early exits in initView so the splash controller is told to resume before this
     * screen closes.
     */
    private void finishWithResumeAction(boolean resume) {
        SplashAdController.getInstance().onResumeAction(resume);
        finish();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_np_yb_reward;
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public boolean shouldUseDarkTheme() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        this.userInfo = SplashAdController.getInstance().getCurrentAd();
        if (this.userInfo == null) {
            ToastMessages.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishWithResumeAction(true);
            return;
        }
        if (!this.userInfo.hasYuanbaoReward()) {
            finishWithResumeAction(true);
            return;
        }
        SpannableStringBuilder moneyText = new SpannableStringBuilder();
        // The number is bold (StyleSpan style 1), and the decoded suffix after it is drawn at
        // 15dp.
        moneyText.append(PriceFormatUtils.formatTrimmedInt(this.userInfo.npYuanbao), new StyleSpan(1), 17);
        moneyText.append(StringDecoder.decode(new byte[]{}, new byte[]{}), new AbsoluteSizeSpan(15, true), 18);
        setTextView(AppResources.id.tv_money, moneyText);
        setTextById(AppResources.id.tv_title, AppResources.string.pub_newcomer_4_np_yb_reward_title);
        setTextById(AppResources.id.tv_desc, AppResources.string.pub_newcomer_4_np_yb_reward_desc);
        // Kept in a field because tickCountdown reposts this same instance and navigateToHome
        // cancels it by reference.
        this.countdownRunnable = new Runnable() {
            @Override
            public void run() {
                tickCountdown();
            }
        };
        // Posted without delay, so the first value appears right after setup.
        handler.post(this.countdownRunnable);
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.btn_positive), this::onPositiveClick);
        // Writes false only while the flag still reads as its default true, so the write happens
        // at most once per stored state.
        if (MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        // The video is requested only when the config asks for it and AdHolder reports no ad
        // loaded.
        if (this.userInfo.npShowSplash && !AdHolder.getInstance().isLoaded()) {
            ServiceManager.getVideoService().playVideo(this.activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
