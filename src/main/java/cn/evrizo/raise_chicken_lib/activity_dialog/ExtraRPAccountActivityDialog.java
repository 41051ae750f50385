/*
 * Shows a full-screen reward dialog for an extra weight amount taken from IndexViewModel, then
 * sends the user to RedPacketRewardActivityDialog with that amount. On open it plays a flip-in
 * animation, loads a feed ad, shows the close icon after three seconds and runs a three-second
 * progress bar. When the bar ends, or when the public feed ad shows, refreshViewState swaps in the
 * buttons that fit the current state. A double tap shows a loading dialog, plays a reward video
 * and reports the award. On success the amount grows, double mode turns on and the progress bar
 * runs again before the accept button appears.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import ads.banner.QfqFeedAdView;
import ads.banner.QfqNativeFeedAdView;
import app.ads.manager.AdManager2;
import app.ads7.BaseAdListener;
import app.ads7.VideoShowListener;
import app.ads7.VideoUtils;
import app.ads6.ScanFeatureManager;
import quaranex.AwardCallback;
import quaranex.QuaraNexApi;
import app.activity.BaseActivity;
import app.common.IdCardUtil;
import app.chicken.IndexViewModel;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 额外红包记账页面
 */

public class ExtraRPAccountActivityDialog extends BaseActivity {

    /**
     * Created once by startProgressAnimation and reused. Its end listener drives refreshViewState;
     * onDestroy nulls it.
     */
    private ValueAnimator progressAnimator;
    /**
     * Holds the cloned layout constraints. Each visibility change is made here and then pushed to
     * clContent with applyTo, so earlier changes, such as the close icon, stay in force.
     */
    private ConstraintSet constraintSet;
    /**
     * Double taps left for mission 1, read once at start. When it is zero and not in double mode,
     * only the accept button is offered.
     */
    private int remainingTimes;
    /**
     * Taken from the intent, with -1 as the default. The value 2 starts in double mode, uses the
     * native feed ad and keeps the public feed ad listener unset.
     */
    private int missionType;

    private boolean isDoubleMode;  // 是否是双倍领取模式
    /**
     * Reward weight shown on screen and passed on as "addWeight"; a successful award adds the
     * extra weight to it.
     */
    private double amount;
    /**
     * True from a double tap until the video fails or the award call returns, so further taps are
     * ignored in between.
     */
    private boolean rewardLoading = false;
    /**
     * Made lazily on the first double tap and reused; the video response dismisses it.
     */
    private CoinLoadDialogFragment coinLoadDialog;
    /**
     * Last formatted yuan text, set only on the branch of refreshAmountText for 0.1 and above.
     */
    private String amountText;

    // view
    private ConstraintLayout clContent;
    private ImageView closeImage;
    private TextView moneyText;
    private TextView tipsText;
    private ProgressBar progressBar;
    private Group progressGroup;
    private QfqNativeFeedAdView nativeFeedAd;
    private ImageView clickDoubleImage;
    private ImageView acceptImage;
    private ImageView doubleFlagImage;
    private LottieAnimationView fingerAnimation;
    private TextView unitText;
    private QfqFeedAdView pubFeedAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_extra_rp_account;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public void onInitialize(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Without an intent, missionType keeps its default of 0, which is handled like any type
        // other than 2.
        if (getIntent() != null) {
            missionType = getIntent().getIntExtra("missionType", -1);
        }
        // Set to true while the dialog is open; each exit path (close, accept, back) sets it back
        // to false before leaving.
        IndexViewModel.getInstance().visible.setValue(true);
        remainingTimes = IndexViewModel.getInstance().getRemain(1);
        if (missionType == 2) {
            isDoubleMode = true;
        }
        // Read before init so that refreshAmountText has the value to show.
        amount = IndexViewModel.getInstance().takeAddWeight();
        // Views must be bound before the click handlers and init use them; the entrance animation
        // runs last, on the bound content view.
        bindViews();
        bindClickEvents();
        init();
        playEntranceAnimation();
    }

    private void init() {
        refreshAmountText();
        if (missionType == 2) {
            // Only mission type 2 calls loadAd itself; the public feed ad gets just an ad code
            // here.
            nativeFeedAd.setAdCode("chicken_ansafter_nativefeed");
            nativeFeedAd.loadAd();
        } else {
            pubFeedAd.setAdCode("chicken_extafter_feed");
        }
        // Reuses handler if it is already set, otherwise binds one to the main looper so the
        // delayed close-icon post runs on the UI thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // 3秒后显示关闭图标
        handler.postDelayed(() -> showCloseIcon(), 3000);
        // When the three-second bar ends, refreshViewState picks which buttons to show.
        startProgressAnimation();
    }

    private void bindViews() {
        clContent = findViewById(R.id.cl_content);
        closeImage = findViewById(R.id.iv_close);  // 关闭图标
        moneyText = findViewById(R.id.tv_money);  // 领取的金额
        tipsText = findViewById(R.id.tv_tips);
        progressBar = findViewById(R.id.pb);
        progressGroup = findViewById(R.id.pb_group);
        nativeFeedAd = findViewById(R.id.native_feed_ad);  // 信息流,原生
        clickDoubleImage = findViewById(R.id.iv_click_double);  // 双倍接受
        acceptImage = findViewById(R.id.iv_accept);  // 接受图片
        doubleFlagImage = findViewById(R.id.iv_double_flag);  // 双倍成功
        fingerAnimation = findViewById(R.id.lottie_finger);  // 动画
        unitText = findViewById(R.id.tv_unit);  // 单位
        pubFeedAd = findViewById(R.id.pub_feed_ad);  // 信息流

        constraintSet = new ConstraintSet();  // 控制部分控件显示和隐藏
        // The clone takes the layout's current constraints, so applyTo later changes only the
        // visibilities set on this set.
        constraintSet.clone(clContent);
        tipsText.setText(Base64Utils.decodeStr(getString(R.string.top_up_in_account)));
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClicked);  // 关闭按钮
        QfqFunctionUtil.setClickEvent(acceptImage, this::onAcceptClicked);  // 接受按钮
        QfqFunctionUtil.setClickEvent(clickDoubleImage, this::onDoubleClicked);  // 双倍接受
        // For other mission types, the moment the public feed ad shows cuts the progress bar short
        // and shows the buttons at once.
        if (missionType != 2) {
            pubFeedAd.setListener(new BaseAdListener() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    refreshViewState();
                }
            });
        }
    }

    /**
     * Stops the progress bar and picks one of three button layouts: double mode shows accept plus
     * the double flag, remaining taps show the pulsing double button with the finger, and
     * otherwise only accept shows. Cancelling a running animator fires onAnimationEnd, which calls
     * this method once more.
     */
    private void refreshViewState() {
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
        }
        constraintSet.setVisibility(progressGroup.getId(), View.INVISIBLE);
        if (isDoubleMode) {  // 双倍模式
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);  // 显示接受按钮
            constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE); // 隐藏双倍按钮
            constraintSet.setVisibility(doubleFlagImage.getId(), View.VISIBLE);  // 显示双倍成功图标
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);  // 隐藏手指动画
        } else if (remainingTimes > 0) {  // 剩余次数大于0
            constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);  // 隐藏接受按钮
            constraintSet.setVisibility(clickDoubleImage.getId(), View.VISIBLE);  // 显示双倍按钮
            constraintSet.setVisibility(doubleFlagImage.getId(), View.INVISIBLE);  // 隐藏双倍成功
            constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);  // 显示手指动画
        } else {  // 没有剩余次数，且不是双倍模式
            constraintSet.setVisibility(acceptImage.getId(), View.VISIBLE);  // 显示接受按钮
            constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);  // 隐藏双倍按钮
            constraintSet.setVisibility(doubleFlagImage.getId(), View.INVISIBLE);  // 隐藏双倍成功
            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);  // 隐藏手指动画
        }
        constraintSet.applyTo(clContent);
        // The check reads the state back from constraintSet, which the applyTo above has just put
        // on the view.
        if (constraintSet.getVisibility(clickDoubleImage.getId()) == View.VISIBLE) {  // 双倍按钮显示
            // Skips the restart if the pulse is already running, since this method can run more
            // than once. The pulse scales up and back every 500 ms without end.
            if (clickDoubleImage.getAnimation() == null) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
                animation.setDuration(500);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                clickDoubleImage.startAnimation(animation);
            }
        } else {  // 隐藏双倍按钮
            clickDoubleImage.clearAnimation();
        }
    }

    /**
     * Close, accept and back all do the same thing: clear the visible flag and move on with the
     * current amount.
     */
    private void onCloseClicked() {
        IndexViewModel.getInstance().visible.setValue(false);
        goToRewardPage();
    }

    private void onAcceptClicked() {
        IndexViewModel.getInstance().visible.setValue(false);
        goToRewardPage();
    }

    private void onDoubleClicked() {
        // The rewardLoading check stops a repeat tap, including the loading dialog, while a
        // video or award request is still pending.
        if (rewardLoading) {
            return;
        }
        // The dialog is kept across taps, so it is only built the first time.
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        // isAdded keeps the loading dialog from being added twice.
        if (getSupportFragmentManager().isDestroyed()) {
            //空方法
        } else {
            if (!coinLoadDialog.isAdded()) {
                coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
            }
        }

        // Set after the dialog is shown and before the video request, so a tap that arrives while
        // loading returns early.
        rewardLoading = true;
        requestDoubleReward();
    }

    /**
     * Passes amount as a double, including any added weight from a successful award. finish()
     * takes this dialog off the back stack.
     */
    private void goToRewardPage() {
        Intent intent = new Intent(this, RedPacketRewardActivityDialog.class);
        intent.putExtra("addWeight", amount);
        startActivity(intent);
        finish();
    }

    private void requestAward(String verify, int rewardType, int adType, String params) {
        // The last argument, 1, matches the mission index used by consumeMission(1) and
        // getRemain(1).
        QuaraNexApi.getInstance().reportAdAward(verify, rewardType, adType, params, 1,
                new AwardCallback<AdAwardBean>() {
                    @Override
                    public void error(int code, String msg) {
                        // Clearing the flag on error lets the user tap double again; an empty
                        // message shows no toast.
                        rewardLoading = false;
                        if (!StringUtils.isEmpty(msg)) {
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onSuccess(AdAwardBean adAwardBean) {
                        // The mission is used up and the flag cleared on any success, even when
                        // the bean or feed is null and nothing else changes.
                        IndexViewModel.getInstance().consumeMission(1);
                        rewardLoading = false;
                        if (adAwardBean != null && adAwardBean.getFeed() != null) {

                            String s = "addWeight--->" + amount;

                            // Example: amount 5 and addWeight 5 give 10, shown by
                            // refreshAmountText as 1.0 yuan.
                            amount += adAwardBean.getFeed().getAddWeight();
                            isDoubleMode = true;
                            IndexViewModel.getInstance().setWeight(adAwardBean.getFeed().getWeight());
                            IndexViewModel.getInstance().completed.setValue(true);
                            refreshAmountText();

                            clickDoubleImage.clearAnimation();
                            // Shows the progress group again and hides both buttons, so the user
                            // waits for the restarted bar. When it ends, refreshViewState sees
                            // isDoubleMode and shows accept with the double flag.
                            constraintSet.setVisibility(progressGroup.getId(), View.VISIBLE);
                            constraintSet.setVisibility(doubleFlagImage.getId(), View.VISIBLE);
                            constraintSet.setVisibility(acceptImage.getId(), View.INVISIBLE);
                            constraintSet.setVisibility(clickDoubleImage.getId(), View.INVISIBLE);
                            constraintSet.setVisibility(fingerAnimation.getId(), View.INVISIBLE);
                            constraintSet.applyTo(clContent);
                            startProgressAnimation();

                            //请求信息流
                            if (nativeFeedAd != null) {
                                if (missionType != 2) {
                                    // For non-2 missions, the public feed ad gets a different ad
                                    // code after doubling.
                                    pubFeedAd.setAdCode("chicken_extdoubleafter_feed");
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Posted three seconds after init and applied through the shared set, so the current button
     * visibilities stay as they are.
     */
    private void showCloseIcon() {
        constraintSet.setVisibility(closeImage.getId(), View.VISIBLE);
        constraintSet.applyTo(clContent);
    }

    /**
     * 播放入场动画
     */
    private void playEntranceAnimation() {
        // The camera distance is scaled by screen density so the rotationY flip keeps a steady
        // perspective on each display.
        float distance = 16000;
        float scale = clContent.getResources().getDisplayMetrics().density;
        clContent.setCameraDistance(distance * scale);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(clContent, "rotationY", 180f, 0f);
        // The set's 1000 ms duration applies to each child, so the flip runs from 500 ms to 1500
        // ms, after the move, scale and fade end.
        rotation.setStartDelay(500);
        ObjectAnimator top = ObjectAnimator.ofFloat(clContent, "translationY", ScreenUtils.getScreenHeight(), 0);

        // The seven scale values are spread evenly over the second, so the view holds at 0.2 for
        // about half of it before it grows to full size.
        ObjectAnimator scale1 = ObjectAnimator.ofFloat(clContent, "scaleX", 0f,0.2f,0.2f,0.2f, 0.4f,0.8f,1f);
        ObjectAnimator scale2 = ObjectAnimator.ofFloat(clContent, "scaleY", 0f,0.2f,0.2f,0.2f,0.4f,0.8f, 1f);
        //透明度
        ObjectAnimator alpha = ObjectAnimator.ofFloat(clContent, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(top, scale1, scale2, alpha, rotation);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    private void refreshAmountText() {
        // Amounts below 0.1 show as coins, amount × 1000 truncated; for example, 0.05 shows 50.
        if (amount < 0.1) {
            int coin = (int) (amount * 1000);
            moneyText.setText(coin + "");
            unitText.setText(Base64Utils.decodeStr(getString(R.string.coin)));
        } else {
            // Dividing by ten can always be done exactly, so divide throws no ArithmeticException.
            // Example: 12 becomes 1.20, and the check below cuts it to 1.2. At most one trailing
            // zero is removed, so 10 shows 1.0.
            amountText = BigDecimal.valueOf(amount).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
            try {
                if (!StringUtils.isEmpty(amountText)
                        && amountText.endsWith("0")) {
                    String temp = amountText;
                    amountText = temp.substring(0, temp.length() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            moneyText.setText(amountText + "");
            unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
        }
    }

    /**
     * 请求双倍的广告，回调成功后会展示
     */
    private void requestDoubleReward() {
        // Awards count only after onResponse reports success; the loading dialog is dismissed on
        // every response.
        AdManager2.loadRewardVideo(this, "chicken_extdouble_reward", new VideoShowListener() {
            // Filled by onVideoShow and encrypted for the reports; it stays null if no URL was
            // shown.
            String videoUrl;

            @Override
            public void onVideoShow(String url) {
                videoUrl = url;
            }

            @Override
            public void onVideoSkip() {
                // Passes this same listener to VideoUtils.registerVideoListener when the video is
                // skipped.
                VideoUtils.registerVideoListener(this);
            }

            @Override
            public void onResponse(boolean success, String verify) {
                if (coinLoadDialog != null) {
                    coinLoadDialog.dismiss();
                }

                if (success) {
                    // The same logId, ad type 4 and encrypted URL go to both the eCPM report and
                    // the award request.
                    int logId = ScanFeatureManager.getAdCount(4);
                    String videoEnc = null;
                    if (videoUrl != null) {
                        videoEnc = QfqAESUtil.encrypt(videoUrl);
                    }
                    IdCardUtil.reportEcpm(verify, logId, 4, videoEnc);
                    requestAward(verify, logId, 4, videoEnc);
                } else {
                    // A failed video clears the flag, so the double button works again.
                    rewardLoading = false;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        IndexViewModel.getInstance().visible.setValue(false);
        goToRewardPage();
    }

    /**
     * The animator and its listeners are made only on the first call, so later runs do not
     * register more listeners. Each run goes from 0 to 100 over three seconds.
     */
    private void startProgressAnimation() {
        // Cancelling a running animator fires onAnimationEnd before the restart.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (progressAnimator == null) {
            progressAnimator = ObjectAnimator.ofInt(0, 100);
            progressAnimator.setDuration(3 * 1000);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = (int) animation.getAnimatedValue();
                    progressBar.setProgress(progress);
                }
            });
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    refreshViewState();
                }
            });
        }
        progressAnimator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.pause();
            }
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (clickDoubleImage != null) {
            clickDoubleImage.clearAnimation();
        }
    }
}
