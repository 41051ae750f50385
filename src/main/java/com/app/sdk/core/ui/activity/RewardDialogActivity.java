/*
 * Shows a reward dialog for a RewardResponse passed in the intent, then closes itself after a
 * countdown. onCreate reads the response, and closes the page at once if it is missing. Otherwise
 * initViews finds the views, bindData fills the coin texts and icon and starts a spinning circle,
 * and a timer calls closePage after the configured number of seconds. Back presses are ignored,
 * and onDestroy stops the animation and the timer.
 */
package com.app.sdk.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.AdSdk;

import app.build.StringDecoder;

import app.ads4.PayChannelConstants;

import app.ads6.DeviceUtils;
import app.ads6.ImageLoader;

import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.RewardResponse;
import com.app.sdk.AppResources;

// 奖励弹窗页面，展示金币信息，倒计时结束后自动关闭
public class RewardDialogActivity extends AppCompatActivity {

    /**
     * Null when the extra is missing or cannot be read. Every step after the null check in
     * onCreate assumes it is non-null.
     */
    private RewardResponse rewardResponse;
    private ImageView circleImageView;
    private TextView videoTipTextView;
    private ImageView coinIconView;
    private TextView coinTextView;
    private TextView totalCoinTextView;
    /**
     * Countdown timer, created only when a response exists and released in onDestroy.
     */
    private PayChannelConstants closeTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 进入 onCreate 流程，启动当前页面
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.qfq_activity_video_dialog1);
        // 调用 readIntent，读取页面参数
        readIntent();
        if (rewardResponse != null) {
            // 调用 initViews，查找页面控件
            initViews();
            // 调用 bindData，把奖励数据展示到控件上
            bindData();
            // The duration comes from the response's ad config, and zero or negative values fall
            // back to 3 seconds. Example: a time of 5 closes after 5000 ms, and a time of 0 after
            // 3000 ms. Multiplying by 1000L does the arithmetic in long.
            int second = rewardResponse.adConfig.time;
            if (second <= 0) {
                second = 3;
            }
            closeTimer = new PayChannelConstants();
            closeTimer.start(new Runnable() {
                @Override
                public void run() {
                    RewardDialogActivity.this.closePage();
                }
            }, second * 1000L);
        } else {
            // 调用 closePage，关闭当前页面
            closePage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (circleImageView != null) {
            circleImageView.clearAnimation();
        }
        // The timer is stopped and its reference dropped once the page is destroyed.
        if (closeTimer != null) {
            closeTimer.stop(null);
            closeTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    private void initViews() {
        circleImageView = (ImageView)findViewById(AppResources.id.qfq_pull_dialog_circle_iv);
        coinIconView = (ImageView)findViewById(AppResources.id.qfq_pull_dialog_coin_Iv);
        coinTextView = (TextView)findViewById(AppResources.id.qfq_pull_dialog_coin_tv);
        totalCoinTextView = (TextView)findViewById(AppResources.id.qfq_pull_dialog_total_coin_tv);
        videoTipTextView = (TextView)findViewById(AppResources.id.qfq_pull_dialog_video_tip_tv);
        // When the flag is off, the tip is INVISIBLE rather than GONE, so it still takes up its
        // space in the layout.
        if (DeviceUtils.isDeviceFlagSet()) {
            // 调用 setVisibility，对当前对象执行 setVisibility 逻辑
            videoTipTextView.setVisibility(View.VISIBLE);
        } else {
            // 调用 setVisibility，对当前对象执行 setVisibility 逻辑
            videoTipTextView.setVisibility(View.INVISIBLE);
        }
        // This text is replaced by setCoinText, which bindData calls straight after initViews.
        coinTextView.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private void readIntent() {
        // Any exception while reading or casting the extra is swallowed and leaves rewardResponse
        // null, which makes onCreate close the page.
        try {
            Intent intent = getIntent();
            rewardResponse = (RewardResponse)intent.getSerializableExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            return;
        }
    }

    private void bindData() {
        // 调用 setCoinText，对当前对象执行 setCoinText 逻辑
        setCoinText();
        // A linear 3500 ms rotation repeated forever. onDestroy clears it.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, AppResources.anim.qfq_360_anim_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        // 调用 setInterpolator，对当前对象执行 setInterpolator 逻辑
        loadAnimation.setInterpolator(interpolator);
        // 调用 setDuration，对当前对象执行 setDuration 逻辑
        loadAnimation.setDuration(3500);
        // 调用 setRepeatCount，对当前对象执行 setRepeatCount 逻辑
        loadAnimation.setRepeatCount(Animation.INFINITE);
        // 调用 startAnimation，对当前对象执行 startAnimation 逻辑
        circleImageView.startAnimation(loadAnimation);
        // The total coin line uses the account description first, then the coin value from the
        // SDK's ad reporter, and is hidden if neither is available. It is also hidden when there
        // is no account info.
        if (rewardResponse.accountInfo != null) {
            if (!DeviceUtils.isNullOrEmpty(rewardResponse.accountInfo.accountDesc)) {
                // 调用 setText，对当前对象执行 setText 逻辑
                totalCoinTextView.setText(StringDecoder.decode(new byte[] {}, new byte[] {}) + rewardResponse.accountInfo.accountDesc);
            } else if (AdSdk.getAdManager() != null && AdSdk.getAdManager().getAdReporter() != null) {
                // 调用 setText，对当前对象执行 setText 逻辑
                totalCoinTextView.setText(StringDecoder.decode(new byte[] {}, new byte[] {}) + AdSdk.getAdManager().getAdReporter().getCoin());
            } else {
                // 调用 setVisibility，对当前对象执行 setVisibility 逻辑
                totalCoinTextView.setVisibility(View.GONE);
            }
        } else {
            // 调用 setVisibility，对当前对象执行 setVisibility 逻辑
            totalCoinTextView.setVisibility(View.GONE);
        }
        if (rewardResponse.icon != null && !DeviceUtils.isNullOrEmpty(rewardResponse.icon.iconUrl)) {
            // Image load failures are printed and ignored, so the icon view keeps its layout
            // content.
            try {
                // 调用 loadImage，对当前对象执行 loadImage 逻辑
                ImageLoader.loadImage(this, coinIconView, rewardResponse.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The alpha transition is applied after finish, matching the one used on entry.
     */
    private void closePage() {
        finish();
        // 调用 overridePendingTransition，对当前对象执行 overridePendingTransition 逻辑
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
    }

    private void setCoinText() {
        // Example: preDesc "Got ", number 50 and unit " coins" give "Got 50 coins". The digits at
        // indexes 4 and 5 get 1.4 times the text size, and the first 4 characters get 0.8 times.
        String desc = rewardResponse.textInfo.preDesc + rewardResponse.textInfo.number + rewardResponse.textInfo.unit;
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        // 数字放大显示，前缀描述缩小显示
        for (int index = 0; index < desc.length(); index++) {
            char c = desc.charAt(index);
            // Every ASCII digit in the whole string is enlarged, including any in the prefix or
            // unit, not only those from the number field.
            if (c >= '0' && c <= '9') {
                builder.setSpan(new AbsoluteSizeSpan((int)(1.4f * coinTextView.getTextSize())), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        if (!DeviceUtils.isNullOrEmpty(rewardResponse.textInfo.preDesc)) {
            builder.setSpan(new AbsoluteSizeSpan((int)(0.8f * coinTextView.getTextSize())), 0, rewardResponse.textInfo.preDesc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // 调用 setText，对当前对象执行 setText 逻辑
        coinTextView.setText(builder);
    }
}
