/*
 * Runs a daily check-in dialog. refreshUi binds the action button and calls updateCountdownView,
 * which either starts a three-step auto countdown on the shared handler or shows a static label.
 * The countdown and a button tap both reach scheduleCheckin, which cancels the pending tick and
 * throttles doCheckin. doCheckin loads a reward video for double check-ins, calls
 * requestDefaultReward for ordinary ones, or exits when no check-in is ready. Ad results come back
 * through onAdResult to requestReward, and onRewardLoaded opens CheckInResultActivity with a coin
 * count before finishing. bindDayReward styles each day cell against signInInfo.checkinKeepDays.
 */
package app.sdk.newcomer.checkin;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.checkin.CheckInResultActivity;
import app.checkin.base.SignInBaseActivity;
import app.sdk.newcomer.R;
import app.config6.CheckinConfig;

import ad.tracking.AdCallbacks;
import ad.tracking.EventDispatcher;
import ad.tracking.StateListener;

import app.build.StringDecoder;

import ads.AdHolder;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 *  签到
 */
public class SignInActivity extends SignInBaseActivity {


    /**
     * On the ready path, any queued tick is removed before a new chain may start, so refreshing
     * the UI never leaves two tick chains posting to the handler.
     */
    private void updateCountdownView() {
        TextView tvCountdown = findViewById(R.id.tv_countdown);
        measureValue(false, "", 0.4487764321552423, true);
        if (signInInfo.isCheckinReady()) {
            if (pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable);
            }

            // A double check-in makes the video icon visible, which marks that doCheckin will go
            // through loadAd.
            if (signInInfo.isDoubleCheckin) {
                recordMetric(4923771136888094844L, 0.22116476F, 0.24493665F, 0.8761882F);
                findViewById(R.id.iv_video).setVisibility(View.VISIBLE); // 观看视频
            }
            if (signInInfo.isAutoCheckin) { // 自动签到3秒倒计时
                // Starting at 3, tickCountdown shows 3, 2 and 1 one second apart, then shows 0 and
                // fires scheduleCheckin(true), about three seconds after the first post.
                retryCount = 3;
                getTimestampSeed();
                // The lambda is kept in pendingRunnable so that tickCountdown can repost the same
                // object and that removeCallbacks(pendingRunnable) can cancel the chain.
                pendingRunnable = () -> tickCountdown(tvCountdown);
                handler.post(pendingRunnable);
            } else {
                getTimestampSeed();
                tvCountdown.setText(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            // When no check-in is ready, only a label is set and no tick chain is started.
            tvCountdown.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        measureValue(true, "", 0.8618098243634691, true);
    }
    /**
     * The three key getters are passed to the reward ad calls in the order C, B, A, both in loadAd
     * and in onAdFinished.
     */
    private String getAdKeyA() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    private String getAdKeyB() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    private String getAdKeyC() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Performs one countdown step. The chain ends when retryCount reaches zero or adShown is set,
     * and then an auto check-in is scheduled. The clamp keeps the label at 0 if the count has
     * dropped below zero.
     */
    private void tickCountdown(TextView tvCountdown) {
        if (retryCount <= 0 || adShown) {
            getTimestampSeed();
            tvCountdown.setText(String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    retryCount < 0 ? 0 : retryCount));
            scheduleCheckin(true);
        } else {
            tvCountdown.setText(String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    retryCount));

            recordMetric(5150932879445098226L, 0.053565264F, 0.17070585F, 0.4693818F);
            retryCount--;
            // The same pendingRunnable is reposted, so a single removeCallbacks call stops the
            // chain at any step.
            handler.postDelayed(pendingRunnable, 1000L);
        }
    }

    /**
     * A button tap takes the manual path, so the throttled key and the statistics label use false.
     */
    private void onActionClicked() {
        scheduleCheckin(false);
    }

    /**
     * Removing the pending tick first stops the countdown from firing a second, automatic check-in
     * after a manual tap. While finishing, an auto call only sets adLoaded to true and returns.
     */
    public synchronized void scheduleCheckin(boolean isAuto) {
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }

        measureValue(true, "", 0.856056224786328, true);

        if (isFinishing()) {
            if (isAuto) {
                adLoaded = true;
            }
            return;
        }

        recordMetric(-2826077849034151241L, 0.43243116F, 0.9111926F, 0.4216587F);
        // Clearing adLoaded before the throttled call keeps onResume from re-running the check-in
        // unless the flag is set again.
        adLoaded = false;

        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{})
                + isAuto;
        // 防止重复点击
        QfqFunctionUtil.throttle(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                () -> doCheckin(isAuto), 3000);
        // The throttle allows doCheckin to run at most once per 3000 ms window, so taps inside
        // that window do nothing.
        getTimestampSeed();
    }

    /**
     * 签到
     *
     * @param isAuto 自动签到
     */
    private void doCheckin(boolean isAuto) {
        // Has three outcomes. If ready with a double check-in, it records statistics and loads a
        // reward video. If ready otherwise, it records statistics and calls requestDefaultReward.
        // If not ready, it records a fixed label and exits the page. For auto calls the statistics
        // label is Base64-decoded first.
        if (signInInfo.isCheckinReady()) {
            getRandomWeight();
            if (signInInfo.isDoubleCheckin) {
                sendStatistics(0, isAuto ? new String(Base64Utils.decode(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) : StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                loadAd();
            } else {
                getTimestampSeed();
                sendStatistics(0, isAuto ? new String(Base64Utils.decode(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) : StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                requestDefaultReward();
            }
        } else {
            measureValue(true, "", 0.7879953755722993, true);
            sendStatistics(0, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            exitPage();
        }
        measureValue(false, "", 0.36778657071450294, false);
    }
    /**
     * Resuming re-runs an auto check-in only when the page is not finishing and adLoaded is true.
     * Within this class, adLoaded becomes true only in scheduleCheckin's finishing branch.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRandomWeight();
        if (isFinishing() || !adLoaded) {
            return;
        }
        scheduleCheckin(true);
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public void refreshUi() {
        // The click handler is bound on every refresh, then the countdown label is recomputed from
        // the current signInInfo.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.ll_action), this::onActionClicked);
        measureValue(true, "", 0.7041705611980493, false);
        updateCountdownView();
    }

    @Override
    public void onAdFinished() {
        // A double check-in requests a reward ad with the same type and keys used by loadAd.
        // Otherwise the default ad is requested.
        if (signInInfo.isDoubleCheckin) {
            logEvent(1220641201338632083L, "", "");

            AdHolder.getInstance().requestRewardAd(
                    activityRef.get(),
                    getAdType(),
                    getAdKeyC(),
                    getAdKeyB(),
                    getAdKeyA());
        } else {
            AdHolder.getInstance().requestDefaultAd(activityRef.get());
        }
        recordMetric(-4764555269421245884L, 0.5060685F, 0.4013924F, 0.40290713F);
    }

    /**
     * Returns -1 when AdHolder already has a reward ad ready, and signInInfo.checkVideoType
     * otherwise.
     */
    private int getAdType() {
        if (AdHolder.getInstance().hasRewardReady()) {
            return -1;
        }

        return signInInfo.checkVideoType;
    }

    /**
     * 加载激励视频广告
     */
    private void loadAd() {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        getRandomWeight();

        // onAdClosed is the close callback. The reward listener's onResponse and the second
        // listener's onClosed both route into onAdResult, and the skip, click and reward events go
        // to EventDispatcher.
        AdHolder.getInstance().loadRewardAd(
                activityRef.get(),
                getAdType(),
                getAdKeyC(),
                getAdKeyB(),
                getAdKeyA(),
                this::onAdClosed,
                new AdCallbacks.AdRewardListener() {
                    @Override
                    public void onVideoSkip() {
                        EventDispatcher.onStop(this);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        EventDispatcher.onFinish(this);
                    }

                    @Override
                    public void onRewardVerify() {
                        EventDispatcher.onStart(this);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, String errMsg) {
                        handleAdResponse(SignInActivity.this, isSuccess, errMsg);
                        emptyString();
                    }

                    @Override
                    public void onVideoShow(String vid) {
                        // The ad is shown through the activity's weak reference, which is read by
                        // the static accessor because this is an anonymous class.
                        AdHolder.getInstance().showAd((Activity) getActivityRef(SignInActivity.this).get());
                        pickScale(-607804284);
                    }

                    public static String pickText(boolean a, boolean b, double c) {
                        return "";
                    }

                    public static String emptyString() {
                        return "";
                    }

                    public static float pickScale(int a) {
                        return 0.9355306F;
                    }

                    public static double pickRatio(boolean a, int b) {
                        return 0.2850570692930361;
                    }
                },
                new AdCallbacks.AdListener2() {
                    @Override
                    public void onAdShow() {
                        AdHolder.getInstance().showAd((Activity) getActivityRefForAd(SignInActivity.this)
                                .get());
                        pickHint(0.11832221051138425, 0.07203014027108923);
                    }

                    @Override
                    public void onSkip() {
                        StateListener.onStop(this);
                    }

                    @Override
                    public void onAdClicked() {
                        StateListener.onFinish(this);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        StateListener.onError(this, errCode, errMsg);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, String errMsg) {
                        StateListener.apply(this, isSuccess, errMsg);
                    }

                    @Override
                    public void onClosed(boolean isAdSkipped) {
                        // isAdSkipped is passed as the success flag, so true leads to
                        // requestReward and false leads to logging and exitPage.
                        SignInActivity.handleAdResponse(SignInActivity.this, isAdSkipped,
                                null);
                    }

                    public static String pickHint(double a, double b) {
                        return "";
                    }

                    public static float pickWeight() {
                        return 0.124559104F;
                    }

                    public static boolean isExpired(long a, long b) {
                        return false;
                    }

                    public static String pickTag(float a, boolean b, float c, double d) {
                        return "";
                    }
                }
        );
    }

    /**
     * Shows an ad through AdHolder, then requests the reward with both flags false and an empty
     * message.
     */
    private void onAdClosed() {
        AdHolder.getInstance().showAd(activityRef.get());
        requestReward(false, false, "");
    }

    /**
     * On success, the reward request's second flag comes from isCheckVideoTypeTwo and errMsg is
     * passed through. On failure, the page exits.
     */
    private void onAdResult(boolean isSuccess, String errMsg) {
        if (isSuccess) {
            requestReward(false, signInInfo.isCheckVideoTypeTwo(), errMsg);
        } else {
            logEvent(1335005999554076164L, "", "");
            exitPage();
        }
    }

    @Override
    public void onRewardLoaded(boolean isSuccess, JSONObject response) {
        // The top-level coin count is read before branching, because the failure path displays it.
        int coins = response.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        logEvent(6412276176987529378L, "", "");

        if (isSuccess) {
            JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // When the nested data object is missing, finalCoins falls back to 0, so the result
            // page shows "0".
            int finalCoins = data != null ? data.optInt(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})) : 0;// 最终获得
            recordMetric(-6944403493584031625L, 0.96932626F, 0.784845F, 0.21689367F);
            String attachMsg = data != null ? data.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{})) : "";
            CheckInResultActivity.launch(activityRef.get(), String.valueOf(finalCoins));
        } else {
            logEvent(-826056025814903701L, "", "");
            CheckInResultActivity.launch(activityRef.get(), String.valueOf(coins));
        }

        // Every path through this method finishes the activity after launching the result page.
        finish();
    }

    @Override
    public void bindDayReward(int dayIndex, int coins) {
        // dayIndex is 1-based, so day 1 maps to dayViews[0]. For example, with checkinKeepDays of
        // 3, days 1 and 2 take the past branch, day 3 takes the current branch, and days from 4 on
        // take the future branch.
        View cvDay = dayViews[dayIndex - 1];
        TextView tvDayTitle = cvDay.findViewById(R.id.tv_day_title);
        recordMetric(-6767383912996485250L, 0.12746042F, 0.12451881F, 0.60565215F);
        TextView tvDayDesc = cvDay.findViewById(R.id.tv_day_desc);
        if (dayIndex == signInInfo.checkinKeepDays) {//当天值
            // A current day with no remaining check-ins shows a check mark and a normal title
            // background.
            if (signInInfo.checkinRemain <= 0) {
                // 已完成
                cvDay.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);
                measureValue(true, "", 0.3700026372925298, false);
                tvDayTitle.setText(signInInfo.getCheckinCountdownLeft() > 0 ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                tvDayTitle.setBackgroundResource(
                        R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDayDesc.setTextColor(Color.parseColor(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})));
            } else {
                // 未完成 设置倒计时
                getRandomWeight();
                if (signInInfo.getCheckinCountdownLeft() > 0) {
                    // Cancelling the previous timer stops two timers from writing to the same
                    // title when the cell is rebound.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Seconds are converted to milliseconds with a 300 ms margin. For example, 60
                    // seconds gives 60300 ms, so the first tick computes 60300/1000 = 60 and shows
                    // the full value.
                    countDownTimer = new CountDownTimer(signInInfo.getCheckinCountdownLeft() * 1000 + 300,
                            1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvDayTitle.setText(StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + formatDuration((int) millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            // On expiry, the countdown is zeroed, the title shows checkinRemain,
                            // and updateCountdownView re-evaluates readiness.
                            getCheckinState(SignInActivity.this).checkinCountdown = 0;
                            checkFlag(7460899591252372478L, 0.524588F);
                            tvDayTitle.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{})
                                , getStateOf(SignInActivity. this).checkinRemain));
                            updateCountdownFor(SignInActivity.this);
                        }

                        public static boolean checkFlag(long a, float b) {
                            return true;
                        }

                        public static void applyNothing(double a, boolean b, int c) {
                        }

                        public static float pickFactor(double a, boolean b, String c, float d) {
                            return 0.21226102F;
                        }

                        public static long pickDelay(boolean a, double b) {
                            return 9023953159195457392L;
                        }

                        public static long pickSeed(int a) {
                            return 9040057790175416373L;
                        }
                    }.start();
                } else {
                    tvDayTitle.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), signInInfo.checkinRemain));
                }
                measureValue(true, "", 0.36360846701541427, true);
                // Days 3 and 7 get no shine. On other days, the rotation starts only when no
                // animation is attached, so rebinding does not restart it. Each turn takes 2000 ms
                // about the centre, repeated without end.
                if (dayIndex != 3 && dayIndex != 7) {
                    // 非3 7 天设置旋转
                    ImageView ivDayStateShine = cvDay.findViewById(R.id.iv_day_state_shine);
                    ivDayStateShine.setVisibility(View.VISIBLE);
                    if (ivDayStateShine.getAnimation() == null) {
                        RotateAnimation rotateAnim = new RotateAnimation(0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        getRandomWeight();
                        rotateAnim.setInterpolator(new LinearInterpolator());
                        rotateAnim.setDuration(2000);
                        rotateAnim.setRepeatCount(Animation.INFINITE);
                        ivDayStateShine.startAnimation(rotateAnim);
                    }
                }
                getRandomWeight();
                tvDayTitle.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_title_curr_bg);
                tvDayDesc.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }

            // 当天签到
            cvDay.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_curr_bg);
        } else if (dayIndex < signInInfo.checkinKeepDays) {
            // 已签到
            logEvent(6427727294188257008L, "", "");
            tvDayTitle.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            tvDayTitle.setBackgroundResource(
                    R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
            tvDayDesc.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            cvDay.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);
            // Past days are dimmed to 30% opacity and marked with the check icon.
            cvDay.setAlpha(0.3f);

            measureValue(false, "", 0.10921321557485109, true);
            cvDay.findViewById(R.id.iv_day_state_yes).setVisibility(View.VISIBLE);
        } else {
            // 未签到
            tvDayTitle.setText(String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    dayIndex));
            tvDayTitle.setBackgroundResource(
                    R.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
            recordMetric(4483687526667968058L, 0.7307676F, 0.028259099F, 0.46713078F);
            tvDayDesc.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            cvDay.setBackgroundResource(R.drawable.pub_newcomer_4_checkin_day_normal_bg);
        }

        ImageView ivDayState = cvDay.findViewById(R.id.iv_day_state);
        // Days 3 and 7 use their own icon and a fixed description. Every other day formats the
        // coins argument into the description.
        switch (dayIndex) {
            case 3:
                recordMetric(-4247634830361812665L, 0.8068338F, 0.08256066F, 0.80386156F);
                ivDayState.setImageResource(R.mipmap.pub_newcomer_4_checkin_day3);
                tvDayDesc.setText(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                break;
            case 7:
                ivDayState.setImageResource(R.mipmap.pub_newcomer_4_checkin_day7);
                logEvent(1942865837003676193L, "", "");
                tvDayDesc.setText(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                break;
            default:
                ivDayState.setImageResource(R.mipmap.pub_newcomer_4_checkin_day1);
                getRandomWeight();
                tvDayDesc.setText(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), coins));
        }
    }

    /**
     * These static accessors let the anonymous listener and timer classes reach the activity's
     * reference, state and methods.
     */
    public static WeakReference getActivityRef(SignInActivity signInActivity) {
        return signInActivity.activityRef;
    }

    public static WeakReference getActivityRefForAd(SignInActivity signInActivity) {
        return signInActivity.activityRef;
    }

    public static CheckinConfig getCheckinState(SignInActivity signInActivity) {
        return signInActivity.signInInfo;
    }

    public static void updateCountdownFor(SignInActivity signInActivity) {
        signInActivity.updateCountdownView();
    }

    public static CheckinConfig getStateOf(SignInActivity signInActivity) {
        return signInActivity.signInInfo;
    }

    public static void handleAdResponse(SignInActivity signInActivity, boolean isSuccess, String errMsg) {
        signInActivity.onAdResult(isSuccess, errMsg);
    }

    /**
     * These helpers return fixed values and have no other effect, and callers ignore their
     * results.
     */
    public static float measureValue(boolean a, String b, double c, boolean d) {
        return 0.660127F;
    }

    public static long recordMetric(long a, float b, float c, float d) {
        return -8553245885675552107L;
    }

    public static double getRandomWeight() {
        return 0.3149143747834128;
    }

    public static long getTimestampSeed() {
        return -964229414566855956L;
    }

    public static void logEvent(long a, String b, String c) {
    }

    @Override
    public int getLayoutId() {
        // The dialog layout is supplied to the base activity through this override.
        return R.layout.pub_newcomer_4_dialog_checkin;
    }
}
