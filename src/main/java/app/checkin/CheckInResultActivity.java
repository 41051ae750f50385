/*
 * Shows the result screen after a check-in: the amount and unit arrive as intent extras, and a
 * one-second countdown holds back the action button and close icon until it ends. canClose is
 * worked out once in initViews. It then steers both the ad loaded on tapping the button and the
 * reward video started as the screen opens. Closing goes through the finish override, which also
 * notifies the splash ad controller.
 */
package app.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import app.ads.ui.widget.FeedAdView;
import app.splash2.SplashAdController;
import app.sdk.newcomer.AppResources;

import app.build.StringDecoder;

import app.api.ServiceManager;

import ads.AdHolder;

import app.config6.CheckinConfig;

import app.dialog3.AdRequest;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckInResultActivity extends BaseActivity {
    /**
     * Seconds left before the button unlocks. It starts from an intent extra that defaults to 1,
     * and the ticking Runnable counts it down across posts.
     */
    private int countdownSeconds;

    /**
     * Passes a decoded default as the unit text, so callers with only an amount still fill both
     * text views.
     */
    public static void launch(Activity activity, String moneyText) {
        launchWithDetails(activity, moneyText, StringDecoder.decode(new byte[]{},  new byte[]{}));
    }

    /**
     * Both texts travel as string extras that initViews reads back under the same decoded keys. No
     * countdown extra is put here, so initViews falls back to its default.
     */
    public static void launchWithDetails(Activity activity, String moneyText, String unitText) {
        Intent intent = new Intent(activity, CheckInResultActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{},  new byte[]{}), moneyText);
        activity.startActivity(
                intent.putExtra(StringDecoder.decode(new byte[]{},  new byte[]{}), unitText)
        );
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_checkin_result;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        String moneyText = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},  new byte[]{}));
        String unitText = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},  new byte[]{}));
        CheckinConfig config = SplashAdController.getInstance().getCurrentAd();
        // True when the current config has checkinCloseAd set or a coin reward is held; a null
        // config leaves only the coin-reward check.
        boolean canClose = (config != null && config.checkinCloseAd) || AdHolder.getInstance().hasCoinReward();
        countdownSeconds = getIntent().getIntExtra(StringDecoder.decode(new byte[]{},  new byte[]{}), 1);
        setTextById(AppResources.id.tv_title, AppResources.string.pub_newcomer_4_check_in_result_tips);
        setTextView(AppResources.id.tv_money, moneyText);
        setTextView(AppResources.id.tv_unit, unitText);
        // The description is a decoded format string filled with the user id and current balance
        // from the user service.
        setTextView(AppResources.id.tv_desc, String.format(
                StringDecoder.decode(new byte[]{},  new byte[]{}),
                ServiceManager.getUserService().getUserId(),
                ServiceManager.getUserService().getBalance()
        ));
        ImageView actionButton = findViewById(AppResources.id.btn_action);
        // With a countdown of zero or less the Runnable is never posted, so the final branch that
        // swaps the button image and sets its click handler never runs.
        if (countdownSeconds > 0) {
            TextView countdownView = findViewById(AppResources.id.tv_countdown);
            countdownView.setVisibility(View.VISIBLE);
            // Ticks once per second; when it reaches zero the action button and close icon become usable.
            countdownView.post(new Runnable() {
                @Override
                public void run() {
                    if (countdownSeconds > 0) {
                        countdownView.setText(String.format(
                                StringDecoder.decode(new byte[]{},  new byte[]{}),
                                countdownSeconds
                        ));
                        countdownSeconds--;
                        // Example: a start of 3 shows 3, 2 and 1 a second apart, and the fourth
                        // run finds 0 and switches to the final state.
                        contentView.postDelayed(this::run, 1000);
                    } else {
                        actionButton.setImageResource(AppResources.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);
                        QfqFunctionUtil.setClickEvent(actionButton, () -> {
                            if (canClose) {
                                // finish is called in the load callback whatever the success flag
                                // is, so the screen closes after the ad attempt.
                                ServiceManager.getAdService().loadAd(new AdRequest((Activity) activityRef.get()).setPlacement(
                                                StringDecoder.decode(new byte[]{},  new byte[]{})).setAutoClose(false),
                                        (success, message) -> finish()
                                );
                            } else {
                                finish();
                            }
                        });
                        countdownView.setVisibility(View.GONE);
                        findViewById(AppResources.id.iv_close).setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // The close icon only becomes visible when the countdown ends, and tapping it reuses the
        // action button's handler.
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.iv_close), actionButton::performClick);
        if (!AdHolder.getInstance().isFeedBlocked()) {
            FeedAdView feedAdView = findViewById(AppResources.id.qfq_feed);
            feedAdView.setAdCode(StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        // When canClose holds, a reward video also starts immediately, separate from the ad loaded
        // on tapping.
        if (canClose) {
            ServiceManager.getVideoService().playRewardVideo(activityRef.get(),
                    StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean shouldShowBanner() {
        return false;
    }

    @Override
    public int getAdPosition() {
        return 0;
    }

    @Override
    public void finish() {
        // The activity finishes first, then the splash controller is told the home screen is back.
        super.finish();
        SplashAdController.getInstance().onHomeResumed();
    }
}
