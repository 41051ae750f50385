/*
 * Runs a seven-day check-in screen: it lays out the day tiles and one or two sign-in buttons, and
 * cycles a randomised broadcast line. A sign-in starts from a click or from an auto tick that
 * fires after about five seconds. doSignIn goes straight to an ad request. finishSign goes through
 * scheduleSignIn and startSignIn, or skips the video when it is disabled. Ad results reach
 * handleLoadResult, then requestReward, then onRewardLoaded, whose dialogs may lead through a
 * share ad to requestShareReward; every branch that stops ends in exitPage. Auto ticks share the
 * inherited retryCount and pendingRunnable. adLoaded marks an auto attempt that onResume replays.
 */
package checkin.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import com.newcomer.app.R;
import app.checkin.VideoRewardActivity;
import app.checkin.base.SignInBaseActivity;

import ad.tracking.AdCallbacks;
import app.dialog3.RewardDialogInfo;

import app.build.StringDecoder;

import app.api.RequestService;
import app.api.ServiceManager;

import ads.AdHolder;

import app.key.ApiRequest;
import app.key.ScreenUtils2;
import app.key.ToastMessages;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckInDialog extends SignInBaseActivity {

    /**
     * Looked up again on every refreshUi call; updateRedPacketButton and updateNormalButton assume
     * both views exist in the layout.
     */
    private ImageButton redPacketButton;
    private Button normalButton;

    /**
     * Delay in seconds, 2 to 5, before the broadcast text is rebuilt.
     */
    private int refreshIntervalSeconds;
    /**
     * The broadcast rebuild that is currently posted; kept so a new call can cancel it instead of
     * starting a second chain.
     */
    private Runnable refreshRunnable;

    /**
     * Returns a decoded string; it is passed as the ad code of the failure dialog and the
     * share-reward dialog.
     */
    private String getUserIdentity() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_v1;
    }

    /**
     * Views are found before the broadcast and button updates run, because both read
     * redPacketButton and normalButton.
     */
    @Override
    public void refreshUi() {
        redPacketButton = findViewById(R.id.btn_red_packet);
        normalButton = findViewById(R.id.btn_normal);
        showRandomBroadcast();
        refreshButtons();
    }

    @Override
    public void initData() {
    }

    /**
     * 刷新按钮样式
     */
    private void refreshButtons() {
        // 处理领红包按钮
        updateRedPacketButton();

        // 处理普通按钮
        updateNormalButton();
    }

    /**
     * Hidden entirely when isDisplayRpBtn is false. Otherwise the background reflects
     * isCheckinReady, and only the ready state pulses and may start the auto tick.
     */
    private void updateRedPacketButton() {
        if (!signInInfo.isDisplayRpBtn) {
            redPacketButton.setVisibility(View.GONE);
            return;
        }

        if (signInInfo.isCheckinReady()) {
            // 可点击按钮
            redPacketButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_red_btn);
            // 设置脉冲动画
            animScaleIn(redPacketButton);
            // retryCount 5 with an immediate post gives about five seconds before finishSign(true)
            // fires, unless adShown is already set. The red-packet button is the only one that
            // starts a tick when it is displayed.
            if (signInInfo.isAutoCheckin) {
                retryCount = 5;
                contentView.post(pendingRunnable = this::onRedPacketTick);
            }
        } else {
            // 不可用按钮
            redPacketButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
        }
        // The click handler is attached in both states. A click while not ready reaches
        // finishSign, which only sends statistics and exits.
        QfqFunctionUtil.setClickEvent(redPacketButton, this::onRedPacketClick);
        redPacketButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shown only when isCheckin holds and either the red-packet button is hidden or check-in is
     * ready. With the red-packet button present, this button turns into plain text under it.
     */
    private void updateNormalButton() {
        if (signInInfo.isCheckin && (!signInInfo.isDisplayRpBtn || signInInfo.isCheckinReady())) {
            if (signInInfo.isDisplayRpBtn) {
                normalButton.setBackground(null);
                // checkinFromGeneral is formatted into the label only when positive; zero or less
                // uses a fixed decoded label.
                if (signInInfo.checkinFromGeneral > 0) {
                    normalButton.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), signInInfo.checkinFromGeneral));
                } else {
                    normalButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                if (!signInInfo.isCheckinReady()) {
                    normalButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
                } else {
                    animScaleIn(normalButton);
                    normalButton.setBackgroundResource(R.mipmap.pub_newcomer_4_checkin_v1_sign_normal_btn);
                    // This branch runs only when the red-packet button is hidden, so the two
                    // buttons never both post an auto tick in one refresh.
                    if (signInInfo.isAutoCheckin) {
                        retryCount = 5;
                        contentView.post(pendingRunnable = this::onNormalButtonTick);
                    }
                }
                normalButton.setText(null);
            }

            // 更新顶部margin
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) normalButton.getLayoutParams();
            // A 2 dp gap sits under the red-packet button; 18 dp applies when this button stands
            // alone.
            layoutParams.topMargin = ScreenUtils2.dp2px(this, signInInfo.isDisplayRpBtn ? 2 : 18);
            normalButton.setLayoutParams(layoutParams);
            normalButton.setVisibility(View.VISIBLE);

            QfqFunctionUtil.setClickEvent(normalButton, this::onNormalButtonClick);
        } else {
            normalButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posted once at once, then re-posted every 1000 ms while retryCount > 0 and no ad is shown.
     * Starting at 5, the ticks take it 5→4→3→2→1→0, and the sixth tick (about 5 s) calls
     * doSignIn(true). If adShown becomes true, the next tick triggers at once.
     */
    private void onNormalButtonTick() {
        if (retryCount > 0 && !adShown) {
            retryCount--;
            contentView.postDelayed(pendingRunnable, 1000);
        } else {
            doSignIn(true);
        }
    }

    /**
     * Same countdown as onNormalButtonTick, but it ends in finishSign(true) for the red-packet
     * path.
     */
    private void onRedPacketTick() {
        if (retryCount > 0 && !adShown) {
            retryCount--;
            contentView.postDelayed(pendingRunnable, 1000);
        } else {
            finishSign(true);
        }
    }

    private void onNormalButtonClick() {
        doSignIn(false);
    }

    private void onRedPacketClick() {
        finishSign(false);
    }

    /**
     * Builds one randomised broadcast line, colours the day part, and schedules its own next run 2
     * to 5 seconds later. The line is rebuilt until the callback is removed from contentView.
     */
    private void showRandomBroadcast() {
        Random random = new Random();

        String phoneNumber = "";
        // Six random lowercase letters, each from Math.random() * 26 + 'a'.
        for (int i = 0; i < 6; i++) {
            char c = (char) (Math.random() * 26 + 'a');
            phoneNumber = phoneNumber + c;
        }
        // nextInt(899) + 100 gives 100 to 998, always three digits.
        int number1 = random.nextInt(899) + 100;
        int number2 = random.nextInt(100);
        // number2 is 0 to 99, split into eight buckets by the thresholds 15, 23.75, 32.5, 41.25,
        // 61.25, 70 and 80. For example, 20 fails <= 15 and passes <= 23.75, so it takes the
        // second string. The buckets hold 16, 8, 9, 9, 20, 9, 10 and 19 values.
        String day =
                number2 <= 15 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                number2 <= 95 / 4.0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                number2 <= 130 / 4.0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                number2 <= 165 / 4.0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                number2 <= 245 / 4.0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                number2 <= 280 / 4.0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                number2 <= 320 / 4.0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + phoneNumber + number1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + day + StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableStringBuilder spannableString =
            new SpannableStringBuilder(msg);
        ForegroundColorSpan colorSpan =
            new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The span starts at fixed offset 14, so it covers day only when the text before day is
        // exactly fourteen characters long.
        spannableString.setSpan(colorSpan, 14, 14 + day.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTextView(R.id.broastTv, spannableString);
        refreshIntervalSeconds = random.nextInt(4) + 2;
        // 更新下一次详情
        if (refreshRunnable != null) {
            contentView.removeCallbacks(refreshRunnable);
        }
        contentView.postDelayed(refreshRunnable = () -> showRandomBroadcast(), refreshIntervalSeconds * 1000);
    }

    /**
     * Shows the countdown until the next check-in, a fixed message when none remain, or nothing
     * when check-in is available now.
     */
    @Override
    public void bindDayViews() {
        super.bindDayViews();
        TextView tvCheckInInfo = findViewById(R.id.tv_check_in_info);
        long leftValue = signInInfo.getCheckinCountdownLeft();
        // Hidden only when the countdown has elapsed and check-ins remain; any other case shows
        // the label.
        if (leftValue <= 0 && signInInfo.checkinRemain > 0) {
            tvCheckInInfo.setVisibility(View.GONE);
        } else {
            tvCheckInInfo.setVisibility(View.VISIBLE);
            if (signInInfo.checkinRemain <= 0) {
                tvCheckInInfo.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // A previous timer is cancelled first so two timers never write to the same label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The extra 300 ms makes the first tick show the full value. For leftValue 60 the
                // timer runs 60300 ms, and the first onTick gets about 60300, which becomes 60
                // seconds after integer division.
                countDownTimer = new CountDownTimer(leftValue * 1000 + 300, 1000) {
                    @Override
                    public void onTick(long l) {
                        tvCheckInInfo.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(((int) l) / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // The countdown is cleared before refreshButtons so the buttons are
                        // re-styled for the ready state.
                        signInInfo.checkinCountdown = 0;
                        refreshButtons();
                    }
                }.start();
            }
        }
    }

    /**
     * day is 1-based (1 to 7) and indexes the inherited dayViews array as day - 1. Day 7 uses the
     * big tile art.
     */
    @Override
    public void bindDayReward(int day, int rewardCount) {
        View childView = dayViews[day - 1];

        TextView dayTv = childView.findViewById(R.id.tv_day_title);
        boolean isLast = day == 7;
        ImageView imageView = childView.findViewById(R.id.iv_day_bg);
        // Days 3 and 7 have no coin count text; every other day shows rewardCount.
        if (day != 3 && day != 7) {
            // 奖励数量
            TextView tvCoin = childView.findViewById(R.id.tv_day_coin);
            tvCoin.setText(String.valueOf(rewardCount));
        }
        // Current streak day with check-ins remaining: green label with the remaining count, a
        // looping Lottie animation, and the lit tile image.
        if (day == signInInfo.checkinKeepDays && signInInfo.checkinRemain > 0) {
            dayTv.setBackgroundResource(
                    isLast ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green_big:
                    R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green
            );
            dayTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + signInInfo.checkinRemain + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 检查动画
            LottieAnimationView lottieAnimationView = childView.findViewById(R.id.lv_day);
            // Starting the animation only when it is not running avoids restarting it on every
            // rebind.
            if (!lottieAnimationView.isAnimating()) {
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            }
            imageView.setImageResource(
                isLast ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red :
                day == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red :
                R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light
            );
        } else if (day > signInInfo.checkinKeepDays) {
            // Days after the streak show a formatted day label on orange art.
            dayTv.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), day));
            dayTv.setBackgroundResource(
                isLast ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange_big :
                R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange
            );
            imageView.setImageResource(
                day == 7 ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red :
                day == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red :
                R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light
            );
        } else {
            // Days up to the streak show a fixed label and gray art. This also covers the current
            // day when checkinRemain is 0 or less.
            dayTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dayTv.setBackgroundResource(
                    isLast ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray_big:
                    R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray
            );
            imageView.setImageResource(
                day == 7 ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_gray :
                day == 3 ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_gray :
                R.mipmap.pub_newcomer_4_checkin_v1_day_normal_dark
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adLoaded is set when an auto attempt ran while the screen was destroyed. Resuming
        // replays it on the red-packet path or the normal path, matching isDisplayRpBtn.
        if (!isDestroyed() && adLoaded) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + signInInfo.isDisplayRpBtn;
            if (signInInfo.isDisplayRpBtn) {
                finishSign(true);
            } else {
                doSignIn(true);
            }
        }
    }

    /**
     * isAutoSign picks the statistics position and records a deferred attempt. It clears adLoaded
     * and the pending tick first so a later tick cannot trigger a second sign-in.
     */
    private void doSignIn(boolean isAutoSign) {
        if (isDestroyed()) {
            if (isAutoSign) {
                adLoaded = true;
            }
            return;
        }
        adLoaded = false;
        if (pendingRunnable != null) {
            contentView.removeCallbacks(pendingRunnable);
        }
        // Not ready means nothing to sign, so the page closes without any ad request.
        if (!signInInfo.isCheckinReady()) {
            exitPage();
            return;
        }
        AdHolder adHolder = AdHolder.getInstance();
        adHolder.showAd(activityRef.get());
        // Auto and manual sign-ins report to different statistics positions.
        String posId = isAutoSign ? 
                StringDecoder.decode(new byte[]{}, new byte[]{}):
                StringDecoder.decode(new byte[]{}, new byte[]{});
        sendStatistics(0, posId);
        doRequestCheckin();
    }


    /**
     * Requests a reward ad with the current slot, position, scene and task id. A response goes to
     * handleLoadResult, and a showing video triggers AdHolder close.
     */
    private void doRequestCheckin() {
        AdHolder adHolder = AdHolder.getInstance();
        adHolder.requestAd(
            activityRef.get(), getAdSlot(), getPosId(), getAdScene(), getAdTaskId(),
            false, null, new AdCallbacks.AdRewardListener() {
                @Override
                public void onResponse(boolean status, String token) {
                    handleLoadResult(status, token);
                }

                @Override
                public void onVideoShow(String scene) {
                    AdHolder.getInstance().close(activityRef.get());
                }
            }, this::onAdFinished);
    }

    /**
     * Red-packet counterpart of doSignIn, with the same deferral and tick cancel. The ready case
     * goes through the throttled scheduleSignIn instead of an ad request right away.
     */
    private void finishSign(boolean isAutoSign) {
        if (isDestroyed()) {
            if (isAutoSign) {
                adLoaded = true;
            }
            return;
        }
        adLoaded = false;
        if (pendingRunnable != null) {
            contentView.removeCallbacks(pendingRunnable);
        }
        if (signInInfo.isCheckinReady()) {
            String posId = StringDecoder.decode(new byte[]{}, new byte[]{});
            sendStatistics(0, posId);
            scheduleSignIn();
        } else {
            String posId = StringDecoder.decode(new byte[]{}, new byte[]{});
            sendStatistics(0, posId);
            exitPage();
        }
    }

    /**
     * startSignIn is handed to QfqFunctionUtil.throttle under a decoded key with a 2000 ms window.
     */
    private void scheduleSignIn() {
        QfqFunctionUtil.throttle(StringDecoder.decode(new byte[]{}, new byte[]{}), () -> startSignIn(), 2000L);
    }

    private void startSignIn() {
        // With the check video disabled, the reward is requested directly with a null token and no
        // ad.
        if (signInInfo.isCheckVideoDisabled()) {
            AdHolder.getInstance().close(activityRef.get());
            requestReward(false, false, null);
        } else {
            // Loads the ad now and requests it 2000 ms later, while VideoRewardActivity is
            // launched with a message for the current streak day.
            AdHolder.getInstance().loadAd(activityRef.get(), getAdSlot(), getPosId(), getAdScene(), getAdTaskId());
            contentView.postDelayed(() -> doRequestCheckin(), 2000L);
            int keepDays = signInInfo.checkinKeepDays;
            String message;
            // Days 4 and 7 each get a fixed message. Other days read the coin list at keepDays -
            // 1, so keepDays 2 reads index 1; keepDays must be at least 1 and within the list.
            if (keepDays != 4) {
                if (keepDays != 7) {
                    int reward = signInInfo.checkinCoinList.get(keepDays - 1).intValue();
                    // A reward of 0 or less falls back to a message without an amount.
                    message = reward > 0
                            ? String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), reward)
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Intent intent = new Intent(activityRef.get(), VideoRewardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            startActivity(intent);
        }
    }

    @Override
    public void onAdFinished() {
    }

    /**
     * Ad completion reuses handleLoadResult with a null token.
     */
    private void onAdFinished(boolean isAutoSign) {
        handleLoadResult(isAutoSign, null);
    }

    /**
     * Success requests the check-in reward with the ad token; failure closes the page.
     */
    private void handleLoadResult(boolean success, String token) {
        if (success) {
            requestReward(false, false, token);
        } else {
            exitPage();
        }
    }

    /**
     * Returns -1 when AdHolder already reports a loaded ad, otherwise the server-provided
     * checkVideoType.
     */
    private int getAdSlot() {
        if (AdHolder.getInstance().isLoaded()) {
            return -1;
        }
        return signInInfo.checkVideoType;
    }

    @Override
    public void onRewardLoaded(boolean success, JSONObject data) {
        // The check-in layout is hidden so only the result dialog remains visible.
        findViewById(R.id.ll_parent).setVisibility(View.INVISIBLE);
        // amount is read before the success check because both dialogs display it.
        int amount = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (success) {
            // A missing nested object yields an empty key and a click ratio of 0. The key is
            // carried into the share flow.
            JSONObject infoItem = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String key = infoItem != null ? infoItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
            int clickRatio = infoItem != null ? infoItem.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : 0;
            // 签完到后，分享红包弹窗
            RewardDialogHelper.showRewardDialog(
                    activityRef.get(),
                    new RewardDialogInfo().setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setRewardCount(amount)
                            .setAdCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setTopText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setText1(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setText2(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setCloseTime(1)
                            .setMultipleCount(clickRatio)
                            .setClickData(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setUseTopClose(true).setNoCache(true),
                    getPosId(),
                    (resultKey) -> onShareResult(key, amount, resultKey)
            );
        } else {
            // 签到失败弹窗
            RewardDialogHelper.showRewardDialog(
                    activityRef.get(),
                    new RewardDialogInfo().setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setRewardCount(amount)
                            .setAdCode(getUserIdentity())
                            .setText1(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setText2(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setCloseTime(1).setNoCache(true),
                    getPosId(), this::retryRefresh);
        }
    }

    private void onShareResult(String key, int amount, String resultKey) {
        // The decoded constant is on the left, so a null resultKey is handled and leads to
        // exitPage. A match shows the share ad and reports amount to statistics.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultKey)) {
            showShareAd(key);
            sendStatistics(amount, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            exitPage();
        }
    }

    /**
     * Requests the share ad with its own position and scene. If no ad is available, the fallback
     * still requests the share reward. A failed response shows a toast and exits.
     */
    private void showShareAd(String key) {
        AdHolder.getInstance().requestAdWithFallback(
                activityRef.get(), getAdSlot(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getAdTaskId(), () -> onAdUnavailable(key), new AdCallbacks.AdRewardListener() {
                    @Override
                    public void onResponse(boolean isSuccess, String s) {
                        if (isSuccess) {
                            requestShareReward(key);
                        } else {
                            ToastMessages.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            exitPage();
                        }
                    }

                    @Override
                    public void onVideoShow(String s) {
                        AdHolder.getInstance().close(activityRef.get());
                    }
                }, isSuccess -> onShareAdResult(key, isSuccess));
    }

    private void onShareAdResult(String key, boolean isSuccess) {
        if (isSuccess) {
            requestShareReward(key);
        } else {
            ToastMessages.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            exitPage();
        }
    }

    /**
     * Without an ad, the overlay is closed and the share reward is requested anyway.
     */
    private void onAdUnavailable(String key) {
        AdHolder.getInstance().close(activityRef.get());
        requestShareReward(key);
    }

    /**
     * Sends an async request to the plugin base URL with key as a parameter. Every outcome ends in
     * exitPage, either directly or when the result dialog closes.
     */
    private void requestShareReward(String key) {
        ApiRequest request = ApiRequest.ofAsync(ServiceManager.getPluginProvider().getBaseUrl(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        RequestService.RequestCallback<JSONObject> callback = new RequestService.RequestCallback<JSONObject>() {
            private void onDialogClosed(String s) {
                exitPage();
            }

            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject object) {
                // A null response body counts as amount 0, which takes the toast-and-exit branch.
                int amount;
                if (object != null) {
                    amount = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    amount = 0;
                }
                if (amount > 0) {
                    String amountText;
                    String unitText;
                    // 超过一万时按万为单位显示
                    if (amount > 10000) {
                        // Amounts above 10000 are scaled into units of ten thousand. For example,
                        // 25000 is formatted from 2.5F with the large unit, while exactly 10000
                        // takes the plain branch.
                        amountText = String.format(Locale.getDefault(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                amount / 10000.0F);
                        unitText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        amountText = String.format(Locale.getDefault(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                amount);
                        unitText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    RewardDialogHelper.showRewardDialog(
                            activityRef.get(),
                            new RewardDialogInfo().setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .setRewardText(amountText)
                                    .setRewardUnit(unitText)
                                    .setAdCode(getUserIdentity())
                                    .setText1(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .setText2(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .setCloseTime(1).setNoCache(true),
                            CheckInDialog.this.getPosId(),
                            s -> onDialogClosed(s));
                } else {
                    ToastMessages.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    exitPage();
                }
            }

            @Override
            public void onFailure(int code, String msg, JSONObject data) {
                // The server message is shown as is before the page closes.
                ToastMessages.showToast(msg);
                exitPage();
            }
        };
        request.send(callback);
    }

    /**
     * enterParams is ignored; closing the failure dialog always exits the page.
     */
    private void retryRefresh(String enterParams) {
        // 关闭动作
        exitPage();
    }

    private String getAdTaskId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String getPosId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String getAdScene() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 脉冲缩放动画
     *
     * @param view 需要动画的View
     */
    private void animScaleIn(View view) {
        // A null view is skipped so callers need no check.
        if (view == null) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        // Scales from 1.0 to 1.1 around the view centre. Each 500 ms leg reverses, so one full
        // pulse takes 1000 ms and repeats without end.
        ScaleAnimation translateAnimation = new ScaleAnimation(
            1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);

        // Fades between 1.0 and 0.9 on the same 500 ms reversing timing, so it stays in step with
        // the scale.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.9f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);

        // Clearing first stops any earlier pulse before the new set starts.
        view.clearAnimation();
        view.startAnimation(set);
    }

}
