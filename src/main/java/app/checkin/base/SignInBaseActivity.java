/*
 * Base for the seven-day check-in popup. loadSignInData takes a CheckinConfig from
 * SplashAdController and exits unless check-in is open and the config has exactly seven coin
 * amounts. A valid config is stored, the seven day views are bound, a feed ad is chosen from a
 * remote config, and refreshUi runs. The optional close button submits the sign-in through an ad
 * request. requestReward sends subclass results to onRewardLoaded and exits on any failure. A
 * static flag keeps a second popup from staying open while one is alive.
 */
package app.checkin.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONObject;

import app.activity.BaseActivity;
import app.ads.ui.widget.NativeFeedView;
import app.ads.ui.widget.FeedAdView;
import app.splash2.SplashAdController;
import app.core.checkin.AppResources.id;

import ad.tracking.AdCallbacks;

import app.ad2.AdCallbackAdapter;

import app.build.StringDecoder;

import app.api.ServiceManager;
import app.api.RequestService;

import ads.AdHolder;

import app.key.ToastMessages;
import app.key.ApiRequest;

import app.dialog3.AdRequest;

import app.config6.CheckinConfig;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 签到弹窗基类
 */
public abstract class SignInBaseActivity extends BaseActivity {

    public final String pageTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Assigned only after the config passes validation in handleSignInfo. bindDayViews, showFeedAd
     * and sendStatistics read it without a null check, so they must run after that point.
     */
    public CheckinConfig signInInfo;
    /**
     * The seven day containers in order, so index 0 is day 1.
     */
    public View[] dayViews;
    public int retryCount;
    public Runnable pendingRunnable ;
    public boolean adLoaded;
    /**
     * Set when a feed ad was already loaded, or when an auto check-in feed ad reports that it was
     * shown.
     */
    public boolean adShown;
    /**
     * Cancelled in releaseTimers when it is non-null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Static, so it is shared by every instance. It is set in onCreate and cleared in finish.
     */
    public static boolean activityAlive = false;

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    @Override
    public int getRewardType() {
        return 0;
    }

    @Override
    public boolean isSkipAllowed() {
        return false;
    }

    /**
     * 绑定 日签到金额
     */
    public abstract void bindDayReward(int i, int coin);

    /**
     * 签到信息加载
     */
    public abstract void onRewardLoaded(boolean isAutoGet, JSONObject data);

    /**
     * 刷新UI
     */
    public abstract void refreshUi();

    public abstract void onAdFinished();

    @Override
    public void finish() {
        activityAlive = false;
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // A popup created while another one is alive finishes at once. super.onCreate is still
        // called because Android throws if an activity's onCreate skips it.
        if (activityAlive) {
            finish();
            super.onCreate(savedInstanceState);
            return;
        }

        activityAlive = true;

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clearing the handler before teardown stops posted work, such as the delayed close-button
        // reveal, from touching destroyed views.
        releaseTimers();
        super.onDestroy();
    }

    public void bindDayViews() {
        dayViews = new View[]{
                findViewById(id.ll_day1),
                findViewById(id.ll_day2),
                findViewById(id.ll_day3),
                findViewById(id.ll_day4),
                findViewById(id.ll_day5),
                findViewById(id.ll_day6),
                findViewById(id.ll_day7)
        };

        // Day numbers are 1-based and list indexes 0-based, so day 7 gets checkinCoinList.get(6).
        // This depends on the size check in handleSignInfo.
        for (int i = 1; i <= dayViews.length; i++) {
            bindDayReward(i, signInInfo.checkinCoinList.get(i - 1));
        }
    }

    @Override
    public void loadSignInData(@Nullable Bundle savedInstanceState) {
        // Skips loading when the activity is already finishing, for example after onCreate found
        // another live popup.
        if (isFinishing()) {
            return;
        }
        CheckinConfig config = SplashAdController.getInstance().getCurrentAd();
        handleSignInfo(config);
    }

    private void handleSignInfo(CheckinConfig config) {
        if (config == null || !config.checkinIsOpen) {
            exitPage();
            return;
        }

        List<Integer> signQueue = config.checkinCoinList;
        // The list must hold exactly seven entries, one for each day view. A shorter list would
        // make bindDayViews read past the end.
        if (signQueue == null || signQueue.size() != 7) {
            ToastMessages.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            exitPage();
            return;
        }

        signInInfo = config;

        // Tapping the close button submits the sign-in rather than simply closing. The button
        // appears after 3000 ms through the handler, so releaseTimers can cancel the reveal.
        if (signInInfo.isCheckinCloseable()) {
            ImageView closeBtn = findViewById(id.iv_close);
            QfqFunctionUtil.setClickEvent(closeBtn, this::submitSignIn);
            handler.postDelayed(() -> closeBtn.setVisibility(View.VISIBLE), 3000L);
        }

        sendStatistics(0, StringDecoder.decode(new byte[]{}, new byte[]{}));

        bindDayViews();

        // The config request is asynchronous, and showFeedAd gets its JSON, which may be null.
        // refreshUi below does not wait for it.
        ServiceManager.getConfigService().requestConfig(data -> showFeedAd(data));

        refreshUi();
    }

    public void exitPage() {
        // The controller is told that home resumed before the popup finishes, on every exit path
        // that goes through here.
        SplashAdController.getInstance().onHomeResumed();
        finish();
    }

    /**
     * 显示信息流广告
     */
    private void showFeedAd(JSONObject data) {

        // An ad that is already loaded in AdHolder counts as shown, and no feed view is loaded.
        if (AdHolder.getState().isLoaded()) {
            adShown = true;

        } else {

            // A remote boolean picks the native feed view over the standard one. Null data always
            // takes the standard branch.
            if (data != null && data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                final NativeFeedView feedView = findViewById(id.qfq_native_feed);
                if (feedView != null) {
                    feedView.setListener(new AdCallbacks.NativeFeedListener() {

                        @Override
                        public void onError(int code, String message) {
                            feedView.setVisibility(View.GONE);
                        }

                        @Override
                        public <T> void onAdShow(T ad) {
                            // A shown native ad counts only for auto check-in.
                            if (signInInfo.isAutoCheckin) {
                                adShown = true;
                            }
                        }
                    });

                    feedView.load();
                }
            } else {

                FeedAdView feedView = findViewById(id.qfq_feed);
                if (feedView != null) {
                    // The show listener is attached only for auto check-in, but the view is shown
                    // and loaded either way.
                    if (signInInfo.isAutoCheckin) {
                        feedView.setListener(new AdCallbacks.FeedAdListener() {

                            @Override
                            public void onAdShow() {
                                adShown = true;
                            }
                        });
                    }
                    feedView.setVisibility(View.VISIBLE);
                    feedView.loadAd();
                }
            }

        }

        // Runs right after an ad load starts, or right away in the preloaded case. It does not
        // wait for the ad to display.
        onAdFinished();
    }

    /**
     * 提交签到
     */
    private void submitSignIn() {
        // Pending handler posts and the countdown are stopped so they cannot fire after the
        // sign-in is submitted.
        releaseTimers(); // 释放定时器

        ServiceManager.getAdService().requestAd(
                new AdRequest(activityRef.get())
                        .withTag(StringDecoder.decode(new byte[]{}, new byte[]{})),
                new AdCallbackAdapter(this)
        );

        sendStatistics(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理广告状态
     */
    public void handleAdState(boolean handleAd) {
        // Whatever the flag is, this ends in exitPage.
        handleNoAd(handleAd);
    }

    private void handleNoAd(boolean isAutoCheckin) {
        exitPage();
    }

    /**
     * 释放计时器
     */
    private void releaseTimers() {
        // Both timers are checked for null because releaseTimers runs from onDestroy too, possibly
        // before they exist.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 统计
     */
    public void sendStatistics(int code, String msg) {
        // Builds one event with the check-in count, the days kept, the user id and a ready or
        // not-ready value, so signInInfo must already be set.
        QfqStatistics statistics = QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), signInInfo.checkinTimes)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), signInInfo.checkinKeepDays)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceManager.getUserService().getUserId())
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), signInInfo.isCheckinReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A code of 0 leaves the parameter out. Because requestReward passes the gold amount as
        // the code, a zero-gold reward records no amount.
        if (code != 0) {
            statistics.params(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        }

        // An empty message adds no message parameter.
        if (!QfqStringUtil.isStringEmpty(msg)) {
            statistics.params(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }

        statistics.send();
    }

    public void requestDefaultReward() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // An automatic claim with no token, so the token parameters are skipped.
        requestReward(true, false, null);
    }

    public void requestReward(boolean isAutoGet, boolean appOrWx, String token) {

        ApiRequest apiRequest = ApiRequest.ofAsync(
                ServiceManager.getPluginProvider().getPluginKey(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Only a non-empty token adds login parameters: the token, type 5 when appOrWx is true or
        // 4 otherwise, and the value that the SDK info service resolves for that type.
        if (!TextUtils.isEmpty(token)) {
            apiRequest.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            apiRequest.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), appOrWx ? 5 : 4);
            apiRequest.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceManager.getSdkInfoService().resolveType(appOrWx ? 5 : 4));
        }

        // 请求签到信息
        apiRequest.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), isAutoGet ? 0 : 1);
        apiRequest.send(new RequestService.RequestCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {

                        // A success with null data is handled like a failure: a toast, then exit.
                        if (data != null) {
                            // The gold amount read from the response doubles as the statistics
                            // code.
                            int gold = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sendStatistics(gold, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            onRewardLoaded(isAutoGet, data);
                        } else {
                            ToastMessages.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            exitPage();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, JSONObject data) {
                        // Shows the server message, or a fixed fallback when that message is
                        // empty, then leaves the page.
                        ToastMessages.showToast(TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg);

                        exitPage();
                    }

                    @Override
                    public Class<JSONObject> getClazz() {
                        // Tells the request layer to parse the response body as a JSONObject.
                        return JSONObject.class;
                    }
                });
    }

    /**
     * Up to 3600 seconds this is plain minutes and seconds, so 125 gives 2 and 5. Above 3600 whole
     * hours are dropped first, so 3725 also gives 2 and 5. A remainder of 60 or less is kept as
     * the seconds with zero minutes, so 3630 gives 0 and 30.
     */
    public String formatDuration(int seconds) {
        long minutes;
        long remainingSeconds;

        if (seconds > 3600) {
            remainingSeconds = seconds % 3600;

            if (remainingSeconds == 0) {
                minutes = 0L;
                remainingSeconds = 0L;
            } else if (remainingSeconds <= 60) {
                minutes = 0L;
            } else {
                minutes = remainingSeconds / 60;
                remainingSeconds = remainingSeconds % 60;
                if (remainingSeconds == 0) remainingSeconds = 0L;
            }
        } else {
            minutes = seconds / 60;
            remainingSeconds = seconds % 60;
            if (remainingSeconds == 0) remainingSeconds = 0L;
        }

        // Each part below 10 gets a decoded prefix, and the two parts are joined with a decoded
        // separator.
        return (minutes < 10 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes : minutes)+ StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (remainingSeconds < 10 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + remainingSeconds : remainingSeconds);

    }
}
