/*
 * Shows a seven-day check-in screen driven by CheckinInfo data observed from SessionManager, and
 * runs the reward flows behind its buttons. onCreate binds views, starts a self-rescheduling
 * broadcast line and observes the LiveData. Each accepted update stores checkInData and calls
 * refreshViews, which redraws days, buttons and countdown and may post an auto check-in after five
 * seconds. The red-packet tap or the auto check-in leads through throttleRewardPage and
 * loadRewardAd to requestCheckIn, while the normal button chains claimNormalReward, doCheckIn and
 * submitExtra; their error and completion callbacks call finish. One Handler carries the
 * broadcast, auto check-in and delayed ad runnables, and onDestroy clears them all together with
 * the timer and the static isActive flag.
 */
package app.usercenter.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.tencent.mmkv.MMKV;

import app.R;
import app.bootstrap.http.HttpRequest;
import app.ads.manager.AdManager2;
import app.model.CheckinInfo;
import app.checkin.VideoRewardActivity;

import java.lang.ref.WeakReference;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.StatusBarUtil;
import app.ads.AdLoader;
import app.ads.DurationFormatter;
import app.ads.DimenUtils;
import app.ads.ToastHelper;

import app.ads6.ScanFeatureManager;

import app.checkin2.SessionManager;
import app.checkin2.AppContext;

import app.ads7.VideoUtils;
import app.ads7.AdConfig2;
import app.ads7.ReportBuilder;
import app.ads7.VideoShowNoArgListener;

import app.crypto.StringFogHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

import belvadex.mpt8.yhnj1.ctywjobe2.gqi1.lasui9.deefobwe3.RoundFrameLayout;

/**
 * 签到有礼页面
 * 
 */
public class CheckInActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by all instances. onCreate sets it true and onDestroy sets it false,
     * and start() returns without launching while it is true, so a second copy of the page is not
     * stacked over a live one.
     */
    private static boolean isActive = false;
    private ImageButton closeBtn;
    private ImageButton redPacketBtn; // 红包按钮
    private Button normalBtn; // 普通签到按钮
    private RoundFrameLayout adContainer;
    /**
     * Indexed 0..6 for days 1..7. updateDayViews reads these three arrays by the same index, so
     * each must stay seven long and be filled in day order by initViews.
     */
    private ImageView[] dayBgViews = new ImageView[7]; // 7个日期栏的背景图像
    private LottieAnimationView[] lottieViews = new LottieAnimationView[7]; // 当前签到日的动画
    private TextView[] dayStateViews = new TextView[7]; // 7个显示状态的TextView
    private LinearLayout parentLayout;
    /**
     * Points at this activity; every ad call and the reward-page launch pass activityRef.get()
     * rather than this.
     */
    private WeakReference<Activity> activityRef;


    /**
     * The latest snapshot accepted by the LiveData observer. It is null until the first accepted
     * emission, and every refresh helper reads it, so refreshViews returns early while it is null.
     */
    private CheckinInfo checkInData;
    private TextView checkInInfoTv;
    private CountDownTimer countDownTimer;
    private TextView broadcastText; //领取播报
    /**
     * Seconds until the next broadcast line, drawn anew as 2..5 each time randomizeBroadcast runs.
     */
    private int broadcastDelay = 0;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the UI thread and may touch views. onDestroy and onSkipClick clear everything queued on
     * it.
     */
    private Handler handler = new Handler();
    private Runnable broadcastRunnable;
    private Runnable autoCheckRunnable;
    /**
     * Copied from isDisplayRPBtn on each accepted update. It decides whether the red-packet button
     * shows and which of three layouts showTextButton uses for the normal button.
     */
    private boolean displayRedPacket;
    /**
     * Starts false and onCreate may set it from the launch intent. While it is false, the observer
     * swallows the next emission and flips it to true, so only emissions after that one are drawn.
     */
    private boolean needsRefresh = false;
    /**
     * Ad code passed to AdLoader.loadAdDefault at the end of each refreshViews.
     */
    private final String ruleUrl = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Ad code passed to AdLoader.requestDefaultAd when the normal reward is claimed.
     */
    private final String rewardUrl = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    /**
     * Launches the page for a result unless an instance is already alive according to isActive.
     * The boolean extra put here is always true.
     */
    public static void start(Activity activity, int requestCode) {
        if (isActive)
            return;
        Intent intent = new Intent(activity, CheckInActivity.class);
        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
        intent.addFlags(0x00010000);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Forwards a fixed ad code to AdLoader.loadAdDefault before the page is opened; it touches no
     * activity state.
     */
    public static void preloadAd(Activity activity) {
        AdLoader.loadAdDefault(activity, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * True only when the countdown has reached 0 and at least one check-in remains. For example,
     * countdown 0 with remain 2 gives true, while countdown 30 or remain 0 gives false. Buttons,
     * countdown text and click guards all branch on this.
     */
    public boolean isCheckInAvailable() {
        return (checkInData != null) && (checkInData.getCheckinCountdown() == 0) && (checkInData.getCheckinRemain() > 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_3);
        activityRef = new WeakReference<>(this);
        // initViews must run before randomizeBroadcast, which writes straight into broadcastText.
        initViews();
        randomizeBroadcast();
        isActive = true;
        Intent intent = getIntent();
        if (intent != null) {
            // The default is the field's current value, false, so a launch without the extra keeps
            // the skip-first behaviour below.
            needsRefresh = intent.getBooleanExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), needsRefresh);
        }
        // Without the extra, a fresh refresh is requested from SessionManager and the first
        // emission the observer sees is dropped, so the screen waits for the value that follows.
        if (!needsRefresh) {
            SessionManager.getInstance().refresh(null, 0);
        }
        //观察签到数据
        SessionManager.getInstance().getCheckinData().observe(this, checkInResponse -> {
            if (!needsRefresh) {
                needsRefresh = true;
                return;
            }
            if (checkInResponse != null) {
                //显示最新数据
                this.checkInData = checkInResponse;
                // A closed check-in finishes the page before anything is drawn or any ad is
                // requested.
                if (!checkInData.isCheckinIsOpen()) {
                    finish();
                    return;
                }
                this.displayRedPacket = checkInData.isDisplayRPBtn();
                refreshViews();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the broadcast loop, any pending auto check-in and any delayed loadRewardAd post,
        // so none of them runs against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared last so that start() can open the page again.
        isActive = false;
    }

    /**
     * Used as the tag argument to AdManager2.showAdWithParams in claimNormalReward.
     */
    private String getTagName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Builds one random broadcast line and reschedules itself. Each run cancels the previous
     * runnable and then posts a new one after broadcastDelay seconds, so a single one stays queued
     * until onDestroy or onSkipClick clears the handler.
     */
    private void randomizeBroadcast() {
        Random random = new Random();
        // Six random lowercase letters from Math.random; for example, a draw of 0.5 maps to 13 +
        // 'a', giving 'n'.
        String username = "";
        for (int i = 0; i < 6; i++) {
            char c = (char) (Math.random() * 26 + 'a');
            username += c;
        }
        // nextInt(899) yields 0..898, so the count is always three digits, 100..998.
        int receiveCount = random.nextInt(899) + 100;

        // ranId is 0..99, and the bands below pick one of eight coin strings. For example, ranId
        // 50 falls in the band above 41.25 up to 61.25, and anything above 80 takes the final
        // branch.
        int ranId = random.nextInt(100);
        String coinCount;

        if (ranId <= 15) {
            coinCount = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        } else if (ranId > 15 && ranId <= 23.75) {
            coinCount = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        } else if (ranId > 23.75 && ranId <= 32.5) {
            coinCount = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        } else if (ranId > 32.5 && ranId <= 41.25) {
            coinCount = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        } else if (ranId > 41.25 && ranId <= 61.25) {
            coinCount = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        } else if (ranId > 61.25 && ranId <= 70) {
            coinCount = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        } else if (ranId > 70 && ranId <= 80) {
            coinCount = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        } else {
            coinCount = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        }

        String content = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + username + receiveCount
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + coinCount
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
        // Colours coinCount.length() characters starting at index 14. The fixed-width username (6
        // letters) and count (3 digits) keep the coin text at the same offset for a given prefix,
        // so changing the prefix or the name length moves the coin text off the coloured range.
        spannableString.setSpan(colorSpan, 14, coinCount.length() + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        broadcastText.setText(spannableString);
        // nextInt(4) + 2 gives 2..5 seconds, converted to milliseconds in postDelayed.
        broadcastDelay = random.nextInt(4) + 2;
        if (broadcastRunnable != null) {
            handler.removeCallbacks(broadcastRunnable);
        }
        broadcastRunnable = () -> randomizeBroadcast();
        handler.postDelayed(broadcastRunnable, broadcastDelay * 1000);
    }

    /**
     * Binds every view once. The day arrays are filled in day order so that index i matches day i
     * + 1.
     */
    private void initViews() {
        broadcastText = findViewById(R.id.broastTv);
        closeBtn = findViewById(R.id.iv_close);
        dayBgViews[0] = findViewById(R.id.iv_day1_bg);
        dayBgViews[1] = findViewById(R.id.iv_day2_bg);
        dayBgViews[2] = findViewById(R.id.iv_day3_bg);
        dayBgViews[3] = findViewById(R.id.iv_day4_bg);
        dayBgViews[4] = findViewById(R.id.iv_day5_bg);
        dayBgViews[5] = findViewById(R.id.iv_day6_bg);
        dayBgViews[6] = findViewById(R.id.iv_day7_bg);
        lottieViews[0] = findViewById(R.id.lv_day1);
        lottieViews[1] = findViewById(R.id.lv_day2);
        lottieViews[2] = findViewById(R.id.lv_day3);
        lottieViews[3] = findViewById(R.id.lv_day4);
        lottieViews[4] = findViewById(R.id.lv_day5);
        lottieViews[5] = findViewById(R.id.lv_day6);
        lottieViews[6] = findViewById(R.id.lv_day7);
        dayStateViews[0] = findViewById(R.id.tv_day1_state);
        dayStateViews[1] = findViewById(R.id.tv_day2_state);
        dayStateViews[2] = findViewById(R.id.tv_day3_state);
        dayStateViews[3] = findViewById(R.id.tv_day4_state);
        dayStateViews[4] = findViewById(R.id.tv_day5_state);
        dayStateViews[5] = findViewById(R.id.tv_day6_state);
        dayStateViews[6] = findViewById(R.id.tv_day7_state);
        checkInInfoTv = findViewById(R.id.tv_check_in_info);
        // Hidden until updateCountdown decides whether a waiting message is needed.
        checkInInfoTv.setVisibility(View.GONE);
        redPacketBtn = findViewById(R.id.btn_red_packet);
        normalBtn = findViewById(R.id.btn_normal);
        // The label is Base64-decoded from a string resource at run time. showTextButton later
        // overwrites or clears it.
        normalBtn.setText(Base64Utils.decodeStr(getString(R.string.component_4_check_in_btn_normal)));
        adContainer = findViewById(R.id.ad_container);
        parentLayout = findViewById(R.id.ll_parent);
    }

    /**
     * Redraws the whole page from checkInData. It is called by the observer and again when the
     * countdown timer finishes, so each step must be safe to repeat.
     */
    private void refreshViews() {
        if (checkInData == null) {
            return;
        }
        // A banner is requested into adContainer on every refresh, not only the first.
        AdManager2.showBanner(activityRef.get(), adContainer, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), null);
        // Close is offered only when getCheckinCloseAble is exactly 1.
        closeBtn.setVisibility(checkInData.getCheckinCloseAble() == 1 ? View.VISIBLE : View.GONE);
        closeBtn.setOnClickListener(this::onSkipClick);
        // showCheckInDays, showRedPacketButton, updateCountdown and showTextButton all read
        // checkInData and isCheckInAvailable, so they may only run after the null check above.
        showCheckInDays(checkInData.getCheckinKeepDays());
        showRedPacketButton();
        updateCountdown();
        showTextButton();
        // The auto check-in replaces any pending one and fires after 5000 ms unless a button click
        // or a handler clear removes it first. Each refresh restarts the five seconds.
        if (checkInData.isIsautocheckin()) {
            if (autoCheckRunnable != null) {
                handler.removeCallbacks(autoCheckRunnable);
            }
            autoCheckRunnable = () -> autoCheckIn();
            handler.postDelayed(autoCheckRunnable, 5000);
        }
        sendStatistics(0, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        AdLoader.loadAdDefault(activityRef.get(), ruleUrl);
    }

    /**
     * 显示红包按钮，设置事件
     */
    private void showRedPacketButton() {
        // In red-packet mode the button stays visible in both states and only its look changes:
        // pulsing with the red background when a check-in is available, static otherwise. When the
        // mode is off the button is hidden, though the listener below is still attached.
        if (displayRedPacket) {
            if (!isCheckInAvailable()) {
                redPacketBtn.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(redPacketBtn);
                redPacketBtn.setBackgroundResource(R.drawable.sign_red_btn_bg);
            }
        } else {
            redPacketBtn.setVisibility(View.GONE);
        }
        redPacketBtn.setOnClickListener(this::onRedPacketClick);
    }

    /**
     * Writes coin labels only when the list has exactly seven entries; list index i feeds the
     * label of day i + 1. A null or other-sized list leaves the layout's labels untouched.
     */
    private void setDayCoins() {
        if (checkInData.getCheckinCoinList() == null) {
            return;
        }
        if ((checkInData.getCheckinCoinList().size()) == 7) {
            setTextView(R.id.tv_day1_coin, String.valueOf(checkInData.getCheckinCoinList().get(0)));
            setTextView(R.id.tv_day2_coin, String.valueOf(checkInData.getCheckinCoinList().get(1)));
            setTextView(R.id.tv_day4_coin, String.valueOf(checkInData.getCheckinCoinList().get(3)));
            setTextView(R.id.tv_day5_coin, String.valueOf(checkInData.getCheckinCoinList().get(4)));
            setTextView(R.id.tv_day6_coin, String.valueOf(checkInData.getCheckinCoinList().get(5)));
        }
    }

    /**
     * dayCount is the kept-days count. Days 1..min(dayCount, 7) are redrawn: the day equal to
     * dayCount gets the green highlight, the remaining-count text and a looping Lottie animation
     * unless no check-ins remain, and the rest turn gray. For example, dayCount 3 with remain 2
     * greys days 1 and 2 and highlights day 3, leaving later days as laid out. A dayCount above 7
     * greys all seven days, and a dayCount of 0 or less touches nothing.
     */
    private void updateDayViews(int dayCount) {
        boolean isEnd = checkInData.getCheckinRemain() == 0;
        int visibleDays = dayCount;
        if (visibleDays > dayStateViews.length) {
            //防止数组越界
            visibleDays = dayStateViews.length;
        }
        for (int i = 0; i < visibleDays; i++) {
            int day = i + 1;
            // Day 7 uses the larger drawables in both branches.
            boolean isGreenDay = day == 7;
            TextView dayState = dayStateViews[i];
            // When remain is 0, the current day falls through to the gray branch too.
            if ((day == dayCount) && !isEnd) {
                //当前签到日
                dayState.setBackgroundResource(isGreenDay ? R.drawable.ten_green_big : R.drawable.tian_green_bottom);
                dayState.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + checkInData.getCheckinRemain()
                        + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                LottieAnimationView lottie = lottieViews[i];
                lottie.setVisibility(View.VISIBLE);
                lottie.playAnimation();
                // The repeat count is set right after playAnimation; INFINITE keeps the animation
                // looping.
                lottie.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                //其余日期显示为灰色
                dayBgViews[i].setBackgroundResource(day == 3 ? R.drawable.five_gray : isGreenDay ? R.drawable.ten_gray : R.drawable.tian_dark);
                dayState.setBackgroundResource(isGreenDay ? R.drawable.ten_gray_big : R.drawable.tian_gray_bottom);
                dayState.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Picks one of three modes for the normal button. It is hidden when isIscheckin is false. In
     * red-packet mode it becomes a background-less text link, hidden when no check-in is
     * available. Otherwise it is the main button, showing the static background when unavailable.
     */
    private void showTextButton() {
        if (!checkInData.isIscheckin()) {
            //隐藏签到按钮
            normalBtn.setVisibility(View.GONE);
            return;
        } else if (displayRedPacket) {
        //显示红包时，普通签到按钮以文字形式显示
            if (!isCheckInAvailable()) {
                normalBtn.setVisibility(View.GONE);
            } else {
                normalBtn.setBackground(null);
                // The text includes the general coin amount only when that amount is positive.
                if (checkInData.getCheckinFromGeneral() > 0) {
                    normalBtn.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + checkInData.getCheckinFromGeneral()
                            + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    normalBtn.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
                normalBtn.setVisibility(View.VISIBLE);

                // The cast requires the button's parent to be a RelativeLayout. The text mode uses
                // a 2 dp top margin, against 18 dp in the main-button mode below.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBtn.getLayoutParams();
                layoutParams.topMargin = DimenUtils.dpToPx(this, 2.0f);
                normalBtn.setLayoutParams(layoutParams);
            }
        } else {
            //不显示红包时，显示普通签到按钮
            if (!isCheckInAvailable()) {
                normalBtn.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(normalBtn);
                normalBtn.setBackgroundResource(R.drawable.normal_btn);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBtn.getLayoutParams();
            layoutParams.topMargin = DimenUtils.dpToPx(this, 18.0f);
            normalBtn.setLayoutParams(layoutParams);
            normalBtn.setVisibility(View.VISIBLE);
            // Clears the decoded label so that only the background image shows.
            normalBtn.setText(null);
        }

        // Attached in both visible modes; the hidden mode for a false isIscheckin returns before
        // reaching here.
        QfqFunctionUtil.setClickEvent(normalBtn, this::claimNormalReward);
    }


    /**
     * Guards against null, then writes the coin labels before the per-day states.
     */
    private void showCheckInDays(int dayCount) {
        if (checkInData == null) {
            return;
        }
        setDayCoins();
        updateDayViews(dayCount);
    }

    /**
     * Shows a waiting message only when a check-in is not available. With none remaining it shows
     * a fixed text and starts no timer. Otherwise it shows the formatted countdown and runs a
     * one-second CountDownTimer over it; for example, a countdown of 90 becomes a 90000 ms timer
     * whose tick at 45000 ms displays 45.
     */
    private void updateCountdown() {
        if (!isCheckInAvailable()) {
            //签到计时
            checkInInfoTv.setVisibility(View.VISIBLE);
        } else {
            checkInInfoTv.setVisibility(View.GONE);
            return;
        }
        if (checkInData.getCheckinRemain() == 0) {
            checkInInfoTv.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        checkInInfoTv.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + DurationFormatter.getInstance(getApplicationContext()).formatDuration(checkInData.getCheckinCountdown()));
        // Cancels any earlier timer so that repeated refreshViews calls do not stack timers.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(1000 * checkInData.getCheckinCountdown(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, so the remaining milliseconds are narrowed
                // to int and then truncated to whole seconds.
                checkInInfoTv.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + DurationFormatter.getInstance(getApplicationContext()).formatDuration((int) millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Zeroes the local countdown so that the following refreshViews sees
                // isCheckInAvailable as true when check-ins remain. That swaps the message for the
                // active buttons.
                checkInData.setCheckinCountdown(0);
                refreshViews();
            }
        }.start();
    }


    /**
     * Looks the view up on every call rather than caching it.
     */
    private TextView setTextView(@IdRes int viewId, CharSequence content) {
        TextView textView = findViewById(viewId);
        textView.setText(content);
        return textView;
    }

    /**
     * Pulses a view forever: scale goes from 1.0 to 1.1 around its centre and alpha from 1.0 to
     * 0.9, each over 500 ms and reversing each cycle. The set shares one interpolator, and a null
     * view is skipped after the animations are built.
     */
    public static void animScaleIn(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.9f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Sends one statistics event with check-in times, kept days, the current coin total and a
     * value chosen by whether the countdown is non-zero. coins is added only when non-zero and
     * keyword only when non-empty, so sendStatistics(0, x) records just the base fields plus x.
     * checkInData must not be null.
     */
    private void sendStatistics(int coins, String keyword) {
        QfqStatistics statistics = QfqStatistics.create(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), checkInData.getCheckinTimes())
                .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), checkInData.getCheckinKeepDays())
                .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), SessionManager.getInstance().getCoins())
                .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), checkInData.getCheckinCountdown() != 0
                        ? StringFogHelper.decrypt(new byte[]{}, new byte[]{})
                        : StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        if (coins != 0) {
            statistics.params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), coins);
        }
        if (!QfqStringUtil.isStringEmpty(keyword)) {
            statistics.params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), keyword);
        }
        statistics.send();
    }

    /**
     * When no check-in is available the page just closes. Otherwise the pending auto check-in is
     * cancelled so the reward page is not opened a second time, and the throttled reward flow
     * starts.
     */
    private void onRedPacketClick(View v) {
        if (!isCheckInAvailable()) {
            finish();
            return;
        }
        if (autoCheckRunnable != null) {
            handler.removeCallbacks(autoCheckRunnable);
        }
        if (isCheckInAvailable()) {
            sendStatistics(0, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            throttleRewardPage();
        } else {
            sendStatistics(0, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            finish();
        }
    }

    /**
     * Clears every queued runnable, including the broadcast loop and the auto check-in, before
     * recording the skip and closing.
     */
    private void onSkipClick(View v) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        sendStatistics(0, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        finish();
    }

    /**
     * Runs from the five-second post in refreshViews. It checks only the countdown, not the
     * remaining check-ins, and in the other case it only records an event and leaves the page
     * open.
     */
    private void autoCheckIn() {
        if (checkInData.getCheckinCountdown() == 0) {
            sendStatistics(0, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            throttleRewardPage();
        } else {
            sendStatistics(0, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the check-in with a fixed flag of 1. When extra, the ad id handed over by
     * loadRewardAd, is non-empty, the request also carries it with the value 4 and
     * ScanFeatureManager.getAdCount(4).
     */
    private void requestCheckIn(String extra) {
        HttpRequest request = HttpRequest.postRequest(AppContext.getInstance(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        request.addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 1);
        if (!TextUtils.isEmpty(extra)) {
            request.addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), extra);
            request.addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 4);
            request.addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), ScanFeatureManager.getAdCount(4));
        }
        // An error shows the server message or a fallback toast. A success records the coins and
        // shows a follow-up ad. Both paths close the page afterwards.
        request.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int code, @Nullable String msg, @Nullable String data) {
                super.onError(code, msg, data);
                ToastHelper.showMessage(getApplicationContext(), TextUtils.isEmpty(msg) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : msg);
                finish();
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    // optInt returns 0 when the field is missing, in which case sendStatistics
                    // omits the coin field.
                    int coins = response.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    sendStatistics(coins, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    // The signature formats the current coin total and balance read from
                    // SessionManager.
                    AdManager2.showDefaultAd(activityRef.get(), new ReportBuilder().setSourceCode(coins).setAppId(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).setSignature(QfqStringUtil.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), SessionManager.getInstance().getCoins(), SessionManager.getInstance().getBalance())).setMuted(true));
                } else {
                    ToastHelper.showMessage(getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
                finish();
            }
        });
    }

    /**
     * Handles the normal button. Outside red-packet mode, an unavailable check-in just closes the
     * page. Otherwise it cancels the auto check-in, writes a preference flag, preloads an ad and
     * posts the claim with 0. On success it shows an ad whose callback tag decides between the
     * extra reward video and closing.
     */
    private void claimNormalReward() {
        if (!displayRedPacket && !isCheckInAvailable()) {
            finish();
            return;
        }
        if (autoCheckRunnable != null) {
            handler.removeCallbacks(autoCheckRunnable);
        }
        QfqPreferencesUtil.putBoolean(this, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
        sendStatistics(0, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        AdLoader.requestDefaultAd(activityRef.get(), rewardUrl);
        HttpRequest.postRequest(AppContext.getInstance(), StringFogHelper.decrypt(new byte[]{}, new byte[]{})).addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int code, @Nullable String msg, @Nullable String data) {
                super.onError(code, msg, data);
                ToastHelper.showMessage(getApplicationContext(), TextUtils.isEmpty(msg) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : msg);
                finish();
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    int coins = response.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    // The nested object is optional. Without it, retryCount is 0 and clientReward
                    // is empty, and that empty value flows through doCheckIn into submitExtra.
                    JSONObject tencent = response.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    int retryCount = tencent != null ? tencent.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})) : 0;
                    String clientReward = tencent != null ? tencent.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})) : "";
                    sendStatistics(coins, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    AdManager2.showAdWithParams(activityRef.get(), getTagName(), new ReportBuilder().setSlotId(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).setSourceCode(coins).setAppId(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).setSignature(String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), SessionManager.getInstance().getCoins(), SessionManager.getInstance().getBalance())).setDspId(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).setRetryCount(retryCount).setUuid(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).setPreload(true).setMuted(true), tag -> {
                        // Only one tag value continues to doCheckIn and a second statistics event;
                        // any other tag closes the page.
                        if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(tag)) {
                            doCheckIn(clientReward, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                            sendStatistics(coins, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        } else {
                            finish();
                        }
                    });
                    // Written right after the ad call is issued, not inside its callback.
                    MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
                } else {
                    ToastHelper.showMessage(getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    finish();
                }
            }
        });
    }

    /**
     * Shared by onRedPacketClick and autoCheckIn, and wrapped in QfqFunctionUtil.throttle under a
     * fixed key with 2000. Inside, it reads the latest CheckinInfo straight from SessionManager
     * rather than checkInData, preloads an ad, schedules loadRewardAd two seconds later and opens
     * VideoRewardActivity with a reward label.
     */
    private void throttleRewardPage() {
        QfqFunctionUtil.throttle(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), () -> {
            CheckinInfo setting = SessionManager.getInstance().getCheckinData().getValue();
            if (setting == null) {
                return;
            }
            AdLoader.requestDefaultAd(activityRef.get(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            // Queued on the same handler, so onDestroy or onSkipClick cancels it if the page goes
            // first.
            handler.postDelayed(() -> loadRewardAd(), 2000);
            int chickenDay = setting.getCheckinKeepDays();
            String reward;
            // Kept-days 4 and 7 get fixed labels. Any other value reads the coin list at index
            // chickenDay, the entry setDayCoins shows for day chickenDay + 1. For example,
            // keepDays 2 with [10, 20, 30, ...] gives 30, while a short or null list gives 0 and
            // the fallback text.
            if (chickenDay == 4) {
                reward = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            } else if (chickenDay == 7) {
                reward = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            } else {
                int coins = setting.getCheckinCoinList() != null && setting.getCheckinCoinList().size() > chickenDay ? setting.getCheckinCoinList().get(chickenDay) : 0;
                reward = coins > 0 ? String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), coins) : StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            }
            Intent intent = new Intent(activityRef.get(), VideoRewardActivity.class);
            intent.addFlags(0x00010000);
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), reward);
            startActivity(intent);
        }, 2000);

    }


    /**
     * Shows a non-interstitial reward video. A successful response passes its ad id to
     * requestCheckIn, and a failed one closes the page. onVideoShow preloads the next ad.
     */
    private void loadRewardAd() {
        AdManager2.showRewardVideo(activityRef.get(), new AdConfig2().setAppName(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).setInterstitial(false), new VideoShowNoArgListener() {
            @Override
            public void onVideoShow() {
                AdLoader.loadAdDefault(activityRef.get(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoSkip() {
                // A skip re-registers this same listener with VideoUtils rather than ending the
                // flow.
                VideoUtils.registerVideoListener(this);
            }

            @Override
            public void onResponse(boolean success, String qfqAdId) {
                if (success) {
                    requestCheckIn(qfqAdId);
                } else {
                    finish();
                }
            }
        });
    }

    // 播放激励视频，成功后提交额外奖励
    private void doCheckIn(String clientReward, String appName, String adCode) {
        // Works like loadRewardAd, except that the app name and ad code come from the caller and
        // success calls submitExtra with clientReward and adCode instead of requestCheckIn.
        AdManager2.showRewardVideo(activityRef.get(), new AdConfig2().setAppName(appName).setInterstitial(false), new VideoShowNoArgListener() {
            @Override
            public void onVideoShow() {
                AdLoader.loadAdDefault(activityRef.get(), adCode);
            }

            @Override
            public void onVideoSkip() {
                VideoUtils.registerVideoListener(this);
            }

            @Override
            public void onResponse(boolean success, String qfqAdId) {
                if (success) {
                    submitExtra(clientReward, adCode);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Sends clientReward as a JSON body. If the put throws, the exception is printed and the
     * request still goes out with whatever the object holds.
     */
    private void submitExtra(String clientReward, String dspId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), clientReward);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.postRequest(AppContext.getInstance(), StringFogHelper.decrypt(new byte[]{}, new byte[]{})).setParams(jsonObject).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int code, @Nullable String msg, @Nullable String data) {
                super.onError(code, msg, data);
                finish();
            }

            // Reads status, which defaults to -1 when absent, and a nested content object. Only
            // status 0 with content present and a positive id shows the follow-up ad, with that id
            // as source code and dspId as app id. Exceptions from the nested reads are caught and
            // printed, and finally closes the page on every path.
            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
                try {
                    int status = response.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), -1);
                    JSONObject content = response.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    int appId = content != null ? content.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})) : 0;
                    if (status == 0 && content != null && appId > 0) {
                        JSONObject tencent = response.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        AdManager2.showDefaultAd(activityRef.get(), new ReportBuilder().setSlotId(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).setSourceCode(appId).setAppId(dspId).setSignature(QfqStringUtil.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), tencent.getInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})), tencent.optDouble(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))).setMuted(true));
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    finish();
                }
            }
        });
    }
}
