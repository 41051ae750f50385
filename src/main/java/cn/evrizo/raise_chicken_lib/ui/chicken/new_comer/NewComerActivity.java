/*
 * Shows the amount passed in the "chick_np_money" extra and runs a 3-second countdown that, when
 * it ends, clicks the double button. The double button opens RemitActivity with twice the amount.
 * Closing or pressing back instead calls completeNewComerTask. A non-null reply shows
 * NewComerResultDialogFragment, and dismissing it leads to loadStatusThenFinish; a null reply or
 * an error goes straight there. That method stores the new-comer settings, may open
 * CheckInActivity, sets the login state and finishes the activity. The remaining countdown time
 * lives in countdownMillis, so pausing stops the timer and resuming continues from where it
 * stopped.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.model.CheckinInfo;
import app.usercenter.task.CheckInActivity;
import app.checkin2.SessionManager;
import app.setting.HomeState;
import app.activity.BaseActivity;
import app.chicken.IndexViewModel;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class NewComerActivity extends BaseActivity {

    private TextView moneyText;
    private TextView timeText;
    private TextView titleText;
    private TextView detailContent;
    private TextView accountContent;
    private TextView detailLabel;
    private TextView accountLabel;
    private LinearLayout doubleLayout;
    private ImageView closeButton;
    /**
     * Amount from the launching intent; stays 0 when the extra is missing.
     */
    private double money;
    private NestedScrollView scrollView;

    /**
     * ⏱️ 倒计时相关
     */
    private long countdownMillis = 3000L;  // 毫秒数
    /**
     * Replaced on each startCountDown and set to null by cancelCountDown, so a cancelled timer is
     * never cancelled twice.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set before the reward request and not cleared anywhere in this class, so later close or back
     * presses are ignored and onResume no longer restarts the countdown.
     */
    private boolean isRequesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_comer;
    }

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            money = getIntent().getDoubleExtra("chick_np_money", 0d);
        }

        initViews();
        bindClickListeners();
    }

    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        timeText = findViewById(R.id.tv_time);
        doubleLayout = findViewById(R.id.ll_double);
        scrollView = findViewById(R.id.scroll_view);
        detailContent = findViewById(R.id.tv_detail_content);
        titleText = findViewById(R.id.tv_title);
        accountContent = findViewById(R.id.tv_account_content);
        accountLabel = findViewById(R.id.tv_account);
        detailLabel = findViewById(R.id.tv_detail);

        // The double button pulses without end, reversing on each repeat.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        doubleLayout.setAnimation(animation);

        initText();
    }

    private void initText() {
        // Each label comes from a string resource passed through Base64Utils.decodeStr before
        // display.
        titleText.setText(Base64Utils.decodeStr(getString(R.string.new_red_envelopes_automatically_arrive)));
        // Plain double-to-string conversion, so 1.5 shows as "1.5", not "1.50".
        moneyText.setText(money + "");
        detailContent.setText(Base64Utils.decodeStr(getString(R.string.wait_to_withdraw)));
        accountContent.setText(Base64Utils.decodeStr(getString(R.string.loose_change)));
        accountLabel.setText(Base64Utils.decodeStr(getString(R.string.entry_account)));
        detailLabel.setText(Base64Utils.decodeStr(getString(R.string.entry_details)));
    }

    private void bindClickListeners() {
        // 双倍领取按钮
        QfqFunctionUtil.setClickEvent(doubleLayout, this::goToRemit);

        // 关闭按钮
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);

    }

    private void onCloseClick() {
        cancelCountDown();

        //点击   领取奖励 请求接口
        requestReward(null, null, null, null);
    }

    /**
     * 请求奖励接口，并显示结果弹窗
     */
    private void requestReward(String type, Integer newMoneyId, Integer useDouble, String randomCodes) {
        // Prevents a second completeNewComerTask call when close and back are both pressed before
        // the first reply arrives.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        QuaraNexApi.getInstance().completeNewComerTask(type, newMoneyId, useDouble, randomCodes, new AwardCallback<NewComerResultBean>() {
            @Override
            public void onSuccess(NewComerResultBean opResult) {
                // Runs before the null check, so the view model flag is set whatever the reply
                // body is.
                IndexViewModel.getInstance().enabled.setValue(true);

                if (opResult != null) {
                    // The activity content is hidden so only the result dialog shows while it is
                    // open.
                    scrollView.setVisibility(View.GONE);
                    NewComerResultDialogFragment dialogFragment = new NewComerResultDialogFragment();
                    // Dismissing the dialog, either by the user or after it opens the group page,
                    // triggers the settings load that finishes this activity.
                    dialogFragment.setDismissCallback(() -> {
                        Log.e("TAG", "奖励关闭");
                        finishActivity(NewComerActivity.this);
                    });
                    // 仅当 fragment 没被 attach 过才展示！！！
                    if (!getSupportFragmentManager().isDestroyed() && !dialogFragment.isAdded()) {
                        dialogFragment.showResult(getSupportFragmentManager(), "newcomerAwardResult",
                                String.format(Locale.ENGLISH, "%.2f", opResult.getNpMoney()));
                    }
                } else {
                    finishActivity(NewComerActivity.this);
                }
            }

            @Override
            public void error(int i, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                finishActivity(NewComerActivity.this);
            }
        });


    }

    private void startCountDown() {
        // Ticks every second from the remaining time, so a timer restarted after a pause at 1800
        // ms runs only 1.8 seconds.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Saving the remaining time lets onResume continue the countdown instead of
                // starting over from 3 seconds.
                countdownMillis = millisUntilFinished;
                if (timeText != null) {
                    // The +1 rounds the whole seconds up: 2999 ms shows "（3s）" and 999 ms shows
                    // "（1s）".
                    timeText.setText("（" + ((millisUntilFinished / 1000) + 1) + "s）");
                }
            }

            public void onFinish() {
                if (doubleLayout != null) {
                    //双倍领取
                    doubleLayout.performClick();
                }
            }
        };
        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void goToRemit() {
        cancelCountDown();
        Intent intent = new Intent(this, RemitActivity.class);
        // BigDecimal doubles the amount and rounds half-up to two places, so 1.5 is sent as
        // "3.00".
        intent.putExtra("money", new BigDecimal(money).multiply(new BigDecimal(2)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        startActivity(intent);
        // This screen is closed, so returning from RemitActivity does not show the countdown
        // again.
        finish();
    }

    private void loadStatusThenFinish() {
        QuaraNexApi.getInstance().getNewComerSetting(new AwardCallback<HomeState>() {
            @Override
            public void onSuccess(HomeState homeState) {
                if (homeState != null && homeState.getNpsetting() != null) {
                    HomeState.setHomeSettingModel(homeState.getNpsetting());

                    // === 自动弹窗判断 ===
                    CheckinInfo info = homeState.getNpsetting();
                    // CheckInActivity opens only when all four conditions hold: auto eject is on,
                    // check-in is open, the countdown is 0 and more than 0 check-ins remain.
                    if (info.isAutoEjectWindow() && info.isCheckinIsOpen()
                            && info.getCheckinCountdown() == 0 && info.getCheckinRemain() > 0) {
                        CheckInActivity.start(NewComerActivity.this, 20001);
                    }
                }
                // Both the success and the error path set the login state to true and finish the
                // activity, so leaving the screen does not depend on the settings reply.
                SessionManager.getInstance().loginState.setValue(true);
                if (!NewComerActivity.this.isFinishing()) {
                    NewComerActivity.this.finish();
                }
            }

            @Override
            public void error(int i, String s) {
                if (!StringUtils.isEmpty(s)) {
                    ToastUtils.showShort(s);
                }
                SessionManager.getInstance().loginState.setValue(true);
                if (!NewComerActivity.this.isFinishing()) {
                    NewComerActivity.this.finish();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown restarts only while time remains and no reward request has been sent.
        if (countdownMillis > 0 && !isRequesting) {
            startCountDown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCountDown();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not close the screen directly; it is
        // closed by the reward request's callbacks.
        cancelCountDown();
        //点击   领取奖励 请求接口
        requestReward(null, null, null, null);
    }

    /**
     * Both reward callbacks call this, and it always goes through loadStatusThenFinish rather than
     * calling finish directly.
     */
    private static void finishActivity(NewComerActivity activity) {
        activity.loadStatusThenFinish();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

}
