/*
 * Shows a full-screen dialog after a feeding. It reads the weight, the added weight and the target
 * from IndexViewModel, decides whether the target is met, and lays out either a chicken-only view
 * or a view with a gold reward and an animated progress bar. onInitialize runs initViews, then
 * init, then loadFeedAd. init needs the views found first, and it builds the shared constraintSet
 * that animateProgress and showButtons later reapply to contentLayout. The OK and close buttons
 * are made visible once the feed ad shows, fails or the device is offline. Back, OK and close all
 * lead to RedPacketRewardActivityDialog unless the target was met.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import ads.banner.QfqFeedAdView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.activity.BaseActivity;

import app.ads7.BaseAdListener;

import app.chicken.IndexViewModel;

import app.ads.DeviceStatus;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;

public class FeedSuccessActivityDialog extends BaseActivity implements View.OnClickListener {
    private ConstraintLayout contentLayout;
    private ImageView topBg;
    private View whiteBg;
    private ImageView ivGold;
    private ProgressBar progressBar;
    private ImageView ivSmallRedPacket;
    private TextView tvWithdrawProgress;
    private ImageView ivOk;
    private ImageView ivClose;
    private Animation chickenRotateAnim;
    private Animation goldRotateAnim;
    private ImageView chickenShine;
    private ImageView goldShine;
    private Group progressGroup;
    /**
     * Cloned from contentLayout in init and applied again by the progress animation and
     * showButtons, so every applyTo carries all earlier changes made to it.
     */
    private ConstraintSet constraintSet;
    private CustomRoundImageView pbShadowImage;
    private ImageView ivChicken;
    private TextView tvAddWeight;
    private TextView tvAddMoney;

    private QfqFeedAdView feedAdView;
    /**
     * These three values are read once in init; they stay 0 when IndexViewModel has no IndexData.
     */
    private double weight;
    private double addWeight;
    private int awardWeight;
    /**
     * True when weight minus addWeight is at least awardWeight; it picks the layout branch in init
     * and the exit path in goBackWithReward, and onDestroy clears it.
     */
    private boolean reachedTarget;
    /**
     * addWeight divided by ten, with one trailing zero trimmed, and shown in tvAddMoney.
     */
    private String balanceText;
    private boolean initDone = false;
    private LinearLayout llParent;
    private Activity activity;
    /**
     * Kept so that a second animateProgress call is ignored while one is running and so that
     * onDestroy can cancel it.
     */
    private ValueAnimator progressAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_feed_success;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void onBackPressed() {
        goBackWithReward();
    }

    /**
     * When the target is met the dialog just closes; otherwise it hands addWeight to the red
     * packet dialog as a double extra and then closes itself.
     */
    private void goBackWithReward() {
        if (reachedTarget) {
            finish();
        } else {
            Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
            intent.putExtra("addWeight", addWeight);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Animates the bar from 0 to targetProgress and stretches the shadow image to the filled part
     * on each frame; a call made while the animator is still running does nothing.
     */
    private void animateProgress(int targetProgress, long duration) {
        if (progressAnimator != null && progressAnimator.isRunning()){
            return;
        }
        progressAnimator = ValueAnimator.ofInt(0, targetProgress);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (progressBar != null) {
                    progressBar.setProgress(value);
                }

                // Converts progress to pixels minus a 6dp inset. For example, value 50, max 100
                // and a 600px bar give 300px minus 6dp; the arithmetic is integer.
                int progress = value * progressBar.getMeasuredWidth() / progressBar.getMax() - SizeUtils.dp2px(6);

                // Small early values give zero or negative widths, so the shadow only resizes once
                // the width is positive.
                if (progress > 0) {
                    constraintSet.constrainWidth(R.id.pb_iv_shadow, progress);
                    pbShadowImage.setImageResource(R.drawable.pb_shadow);
                    constraintSet.applyTo(contentLayout);
                }
            }
        });
        progressAnimator.setDuration(duration);
        progressAnimator.start();
    }

    /**
     * Adds a press effect: the view shrinks to 80% on touch down and returns to full size on up or
     * cancel.
     */
    public void feedback(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 用户开始触摸屏幕
                        v.setScaleX(0.8f);
                        v.setScaleY(0.8f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener still fires.
                return false;
            }
        });
    }

    public void init() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null) {
            weight = indexData.getWeight();
            addWeight = IndexViewModel.getInstance().takeAddWeight();
            awardWeight = indexData.getAwardweight();
        }

        // Weight before this feeding, rounded half-up to two places. For example, weight 105.0 and
        // addWeight 5.0 give "100.00", so surplusWeight is 100.0.
        BigDecimal bigDecimal1 = new BigDecimal(weight);
        BigDecimal bigDecimal2 = new BigDecimal(addWeight);
        String balance = bigDecimal1.subtract(bigDecimal2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        double surplusWeight = 0;
        if (!StringUtils.isEmpty(balance)) {
            surplusWeight = Double.parseDouble(balance);
        }

        BigDecimal balanceDecimal = new BigDecimal(addWeight);
        // Scaled to three places, then one trailing zero is cut. For example, 5.0 gives "0.500"
        // and then "0.50", 12.3 gives "1.230" and then "1.23", and 0 gives "0.00".
        balanceText = balanceDecimal.divide(BigDecimal.TEN, 3, RoundingMode.HALF_UP).toPlainString();
        try {
            if (!StringUtils.isEmpty(balanceText) && balanceText.endsWith("0")) {
                balanceText = balanceText.substring(0, balanceText.length() - 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // With awardWeight 100 and a surplus of 100.0 the target counts as met. With no IndexData,
        // all values are 0 and 0 >= 0 also counts as met.
        if (surplusWeight >= awardWeight) {
            reachedTarget = true;
        }

        String str = String.format(getResources().getString(R.string.weightAdd), addWeight + "");
        SpannableString sp = new SpannableString(str);
        // Only the last character of the formatted text is set to 15sp.
        sp.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), str.length() - 1, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAddWeight.setText(sp);

        // 小鸡光芒旋转动画
        chickenRotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
        chickenRotateAnim.setRepeatCount(Animation.INFINITE);
        chickenRotateAnim.setDuration(2000);
        chickenRotateAnim.setInterpolator(new LinearInterpolator());
        chickenShine.startAnimation(chickenRotateAnim);

        // Cloning starts from the constraints the layout already has, so each branch below changes
        // only what differs.
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);

        // When the target is met, the progress group is hidden, the chicken is anchored to the
        // container's right edge and OK goes under the chicken shine. Otherwise the chicken sits
        // left of the gold and OK goes under the withdraw-progress text.
        if (reachedTarget) {
            constraintSet.setVisibility(R.id.progress_group, View.GONE);
            constraintSet.clear(ConstraintSet.RIGHT, R.id.iv_chicken);
            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.cl_content, ConstraintSet.RIGHT);
            constraintSet.clear(ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.iv_chicken_shine, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20));
        } else {
            // 元宝动画
            goldRotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotation_0_to_360);
            goldRotateAnim.setRepeatCount(Animation.INFINITE);
            goldRotateAnim.setDuration(2000);
            goldRotateAnim.setInterpolator(new LinearInterpolator());
            goldShine.startAnimation(goldRotateAnim);

            constraintSet.setVisibility(R.id.progress_group, View.VISIBLE);
            constraintSet.clear(ConstraintSet.RIGHT, R.id.iv_chicken);
            constraintSet.connect(R.id.iv_chicken, ConstraintSet.RIGHT, R.id.iv_gold, ConstraintSet.LEFT);
            constraintSet.clear(ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_ok, ConstraintSet.TOP, R.id.tv_withdraw_progress, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.iv_ok, ConstraintSet.BOTTOM, SizeUtils.dp2px(20));

            // The bar's max is awardWeight, and ProgressBar clamps progress to that max, so a
            // weight above the target shows as a full bar.
            progressBar.setMax(awardWeight);
            animateProgress((int)weight, 3000);
            String addMoneyContent = String.format(Base64Utils.decodeStr(getResources().getString(R.string.balanceAdd)), balanceText);
            SpannableString spBalance = new SpannableString(addMoneyContent);
            spBalance.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), addMoneyContent.length() - 1, addMoneyContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAddMoney.setText(spBalance);

            BigDecimal bigDecimal = new BigDecimal(weight);
            String weightStr = bigDecimal.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
            // Integer division: awardWeight 100 gives 10, and weight 57 gives "5.70", so the text
            // reads "5.70/10" followed by the decoded unit string.
            int red1 = awardWeight / 10;
            String about = weightStr + "/" + red1 + Base64Utils.decodeStr(getString(R.string.yuan));
            String withdrawalProgress = String.format(Base64Utils.decodeStr(getResources().getString(R.string.withdrawalProgress)), about);
            SpannableString spannableString = new SpannableString(withdrawalProgress);
            // The spans start at a fixed index 5. If the formatted text is shorter than that,
            // setSpan throws, and the catch leaves the text unstyled.
            try {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ffdc3119)), 5, withdrawalProgress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), 5, withdrawalProgress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, withdrawalProgress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }catch (Exception e){
                e.printStackTrace();
            }
            tvWithdrawProgress.setText(spannableString);
        }
        // All the set changes take effect at once here. animateProgress was started earlier in
        // this method, but its frames arrive later and reapply this same set.
        constraintSet.applyTo(contentLayout);
    }

    public void initViews() {
        topBg = findViewById(R.id.iv_top_bg);
        contentLayout = findViewById(R.id.cl_content);
        whiteBg = findViewById(R.id.iv_white_bg);
        ivChicken = findViewById(R.id.iv_chicken);
        tvAddWeight = findViewById(R.id.tv_add_weight);
        ivGold = findViewById(R.id.iv_gold);
        tvAddMoney = findViewById(R.id.tv_add_money);
        progressBar = findViewById(R.id.pb);
        ivSmallRedPacket = findViewById(R.id.iv_small_red_packet);
        tvWithdrawProgress = findViewById(R.id.tv_withdraw_progress);
        ivOk = findViewById(R.id.iv_ok);
        progressGroup = findViewById(R.id.progress_group);
        ivClose = findViewById(R.id.iv_close);
        pbShadowImage = findViewById(R.id.pb_iv_shadow);

        chickenShine = findViewById(R.id.iv_chicken_shine);
        goldShine = findViewById(R.id.iv_gold_shine);
        llParent = findViewById(R.id.ll_parent);
        feedAdView = findViewById(R.id.ad_feed_view);

        // OK and close share onClick, which leads to goBackWithReward, and both get the
        // press-scale effect.
        ivClose.setOnClickListener(this);
        ivOk.setOnClickListener(this);
        feedback(ivClose);
        feedback(ivOk);
    }


    /**
     * The listener reveals the buttons as soon as the ad either shows or errors, so the user is
     * never left without a way out.
     */
    public void loadFeedAd() {
        feedAdView.setListener(new BaseAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                showButtons();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                showButtons();
            }
        });

        // The MMKV flag defaults to true and is set false on first use, so only the first load
        // ever uses the first ad code, and every later dialog uses the second.
        if (MMKV.defaultMMKV().decodeBool("FIRST_LOAD_FEED_SUCCESS_AD", true)) {
            feedAdView.setAdCode("chicken_npfeeding_feed");
            MMKV.defaultMMKV().encode("FIRST_LOAD_FEED_SUCCESS_AD", false);
        } else {
            feedAdView.setAdCode("chicken_feeding_feed");
        }

        // When offline, no ad callback can be counted on, so the buttons are shown right away.
        if (!DeviceStatus.isConnected()) {
            showButtons();
        }
    }

    public void showButtons() {
        // OK is made visible through constraintSet rather than directly on the view; otherwise the
        // next applyTo from the progress animation would restore the old visibility from the set.
        if (constraintSet != null) {
            constraintSet.setVisibility(R.id.iv_ok, View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        }
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitialize(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // This order is required: views first, then init (which fills them and creates
        // constraintSet), then the ad, whose callbacks use constraintSet.
        initViews();
        init();

        loadFeedAd();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.iv_ok) {
            goBackWithReward();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the progress animator and both shine rotations so that no update listener touches
        // views after destruction.
        super.onDestroy();
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }
        reachedTarget = false;
        balanceText = null;
        if (goldRotateAnim != null) {
            goldRotateAnim.cancel();
        }
        if (chickenRotateAnim != null) {
            chickenRotateAnim.cancel();
        }

        if (chickenShine != null) {
            chickenShine.clearAnimation();
            chickenShine.setAnimation(null);
        }

        if (goldShine != null) {
            goldShine.clearAnimation();
            goldShine.setAnimation(null);
        }
    }
}
