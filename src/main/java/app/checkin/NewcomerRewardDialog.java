/*
 * Shows a newcomer reward popup for the current check-in ad config. initView reads the config and
 * formats the first reward, then wires up a countdown button, an optional close button and feed
 * ads driven by the config service. A tap on the countdown, the automatic countdown reaching zero,
 * or a feed ad being shown all lead through tryShowVideoAd and a throttled openRewardPage. That
 * either opens a delayed rewarded video or goes straight to the reward result. The result path
 * closes the held ad, reports the reward to the user service, and on a successful request opens
 * the reward result screen and sends statistics. The shared handler carries the countdown and
 * delayed actions, and most entry points clear it first so queued steps cannot fire twice.
 */
package app.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import org.json.JSONObject;

import app.activity.BaseActivity;
import app.ads.ui.widget.NativeFeedView;
import app.ads.ui.widget.FeedAdView;
import app.splash2.SplashAdController;
import app.sdk.newcomer.R;

import ad.tracking.AdCallbacks;

import app.dialog3.AdRequest;


import app.build.StringDecoder;

import app.api.RequestService;
import app.api.ServiceManager;

import ads.AdHolder;

import app.key.ApiRequest;
import app.key.ToastMessages;

import app.config6.CheckinConfig;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class NewcomerRewardDialog extends BaseActivity {

    //当前的广告配置
    private CheckinConfig rewardInfo;
    //视频自动播放的剩余秒数
    private int countdownSeconds;
    /**
     * Becomes true when a feed ad is shown while isAutoGetVideo is on, and false when a feed is
     * already cached; the countdown runnable reads it to stop early and move on to the video.
     */
    private boolean rewardVideoShown;
    /**
     * Holds the persisted flag as read in initView, before it is cleared, and is sent with every
     * countdown statistic.
     */
    private boolean rewardSwitchOn;

    /**
     * Assigned in initView and used by openRewardPage without a null check, so openRewardPage must
     * not run before initView has set it.
     */
    private LinearLayout countdownLayout;
    /**
     * Only assigned when the config enables the close button; it stays null otherwise, which is
     * why openRewardPage checks it.
     */
    private ImageView closeView;

    /**
     * Both reward-ad callbacks end here; adCodeId is null when arriving from the dismiss listener.
     * The result screen is shown before the reward is submitted.
     */
    private void handleRewardResult(final float fAmount, String strUnit, boolean isSuccess, String adCodeId) {
        showRewardResult(isSuccess, fAmount, strUnit);
        ServiceManager.getUserService().submitReward(StringDecoder.decode(new byte[]{}, new byte[]{}), adCodeId, null);
    }

    /**
     * Closes the held ad, then, only on success, makes an async request; onFinish(true) just
     * finishes the activity, while any other outcome goes through finishDialog(false), which also
     * notifies the splash controller.
     */
    private void showRewardResult(boolean isSuccess, float fAmount, String strUnit) {
        AdHolder.getInstance().closeAd(activityRef.get());

        if (isSuccess) {
            ApiRequest.ofAsync(ServiceManager.getPluginProvider().getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .send(new RequestService.RequestCallback<JSONObject>() {
                        @Override
                        public Class<JSONObject> getClazz() {
                            return JSONObject.class;
                        }

                        @Override
                        public void onFinish(boolean isFinished) {
                            if (isFinished) {
                                finish();
                            } else {
                                finishDialog(false);
                            }
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            Intent intent;
                            if (SplashAdController.getInstance().isMainMode()) {
                                intent = new Intent(activityRef.get(), NewcomerRewardActivity2.class);
                            } else {
                                intent = new Intent(activityRef.get(), NewcomerRewardActivity2.class);
                            }
                            // The amount is formatted with the default locale using a decoded
                            // pattern, and the unit travels as a second extra.
                            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), fAmount))
                                    .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strUnit);
                            startActivity(intent);

                            // optInt yields 0 when the response lacks the field, and the MMKV read
                            // defaults to true when the key is absent.
                            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}), response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})))
                                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true))
                                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .send();
                        }

                        @Override
                        public void onFailure(int status, String msg, JSONObject extra) {
                            // Falls back to a decoded default text when the server message is null
                            // or empty.
                            ToastMessages.showToast(TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg);
                        }
                    });
        } else {
            finishDialog(false);
        }
    }

    /**
     * Receives each config JSON from the config service. When no feed is cached, the config flag
     * chooses the native feed over the plain feed view. Afterwards, unless ads are disabled, it
     * shows a splash video, shows the held ad when the video type is none, or otherwise preloads
     * the rewarded video.
     */
    private void loadFeedAd(JSONObject feedCfg) {
        if (!AdHolder.getInstance().isFeedCached()) {
            if (feedCfg != null && feedCfg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                NativeFeedView nativeFeed = (NativeFeedView) findViewById(R.id.qfq_native_feed);
                if (nativeFeed != null) {
                    nativeFeed.setListener(new AdCallbacks.NativeFeedListener() {
                        @Override
                        public void onError(int code, String msg) {
                            // Only hides the view; the countdown keeps running unaffected.
                            nativeFeed.setVisibility(View.GONE);
                        }

                        @Override
                        public <T> void onAdShow(T ad) {
                            // rewardInfo is non-null here, because the subscription that leads to
                            // this call is only made after initView has checked it.
                            if (rewardInfo.isAutoGetVideo) {
                                rewardVideoShown = true;
                            }
                        }
                    });
                    nativeFeed.loadAd();
                }
            } else {
                FeedAdView feed = (FeedAdView) findViewById(R.id.qfq_feed);
                if (feed != null) {
                    if(rewardInfo.isAutoGetVideo) {
                        feed.setListener(new AdCallbacks.FeedAdListener() {
                            @Override
                            public void onAdShow() {
                                rewardVideoShown = true;
                            }
                        });
                    }
                    // Only the plain feed is forced visible; the native feed keeps its layout
                    // visibility unless it reports an error.
                    feed.setVisibility(View.VISIBLE);
                    feed.loadAd();
                }
            }

        } else {
            rewardVideoShown = false;
        }

        if(!AdHolder.getInstance().isAdDisabled()) {
            if (rewardInfo.npShowSplash) {
                ServiceManager.getVideoService().showVideo(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (rewardInfo.isNpVideoTypeNone()) {
                AdHolder.getInstance().showAd(activityRef.get());
            } else {
                requestRewardVideo();
            }
        }
    }

    /**
     * Closes without dismissing the splash; this is the completion callback of the close-button ad
     * request and the body of dismissDialog.
     */
    private void onDismissRequested(boolean isSubmit) {
        finishDialog(false);
    }

    /**
     * Cancels the countdown and any delayed close-button or reward step, then requests an ad; the
     * dialog only closes once that request calls back.
     */
    private void onCloseClicked()
    {
        handler.removeCallbacksAndMessages(null);
        ServiceManager.getAdService().request(new AdRequest(activityRef.get())
                .withCode(StringDecoder.decode(new byte[]{}, new byte[]{})), this::onDismissRequested);
    }

    private void onCountdownClicked(int amount, final float fAmount, final String strUnit) {
        // The action string depends on whether the automatic countdown has already run out
        // (isAutoGetVideo with countdownSeconds at or below zero); only that case is
        // Base64-decoded.
        reportCountdownStatistic(amount, rewardInfo.isAutoGetVideo && countdownSeconds <= 0 ? new String(Base64Utils.decode(StringDecoder.decode(new byte[]{}, new byte[]{}))) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        tryShowVideoAd(fAmount, strUnit);
    }

    /**
     * Clears pending handler work, then hands openRewardPage to QfqFunctionUtil.throttle under a
     * decoded key with an 800 ms window.
     */
    private void showRewardAdThrottled(final float fAmount, final String strUnit) {
        handler.removeCallbacksAndMessages(null);
        QfqFunctionUtil.throttle(StringDecoder.decode(new byte[]{}, new byte[]{}), () -> openRewardPage(fAmount, strUnit), 800L);
    }

    /**
     * With npShowSplash on and ads enabled, a splash ad is shown first and the reward page opens
     * afterwards; otherwise the reward page opens directly.
     */
    private void tryShowVideoAd(final float fAmount, final String strUnit) {
        this.handler.removeCallbacksAndMessages(null);
        if (this.rewardInfo.npShowSplash && !AdHolder.getInstance().isAdDisabled()) {
            ServiceManager.getAdService().loadAndShow(this.activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}), new AdCallbacks.ResultListener() {
                // Stops a failure that arrives after a success from opening the reward page a
                // second time.
                private boolean isPlayed = false;

                @Override
                public void onSuccess(String placeId, String source, String type) {
                    this.isPlayed = true;
                    requestRewardVideo();
                    // The rewarded video starts preloading at once and the page opens 1 s later,
                    // giving the preload a head start.
                    handler.postDelayed(() -> launchVideo(fAmount, strUnit), 1000);
                }

                @Override
                public void onFail(int code) {
                    if (!this.isPlayed) {
                        launchVideo(fAmount, strUnit);
                    }

                }

                private void launchVideo(final float fAmount, final String strUnit) {
                    showRewardAdThrottled(fAmount, strUnit);
                }
            });
        } else {
            showRewardAdThrottled(fAmount, strUnit);
        }
    }

    /**
     * Returns -1 when ads are disabled, otherwise the config's video type; both reward loaders
     * take this as their position.
     */
    private int getRewardPosition() {
        return AdHolder.getInstance().isAdDisabled() ? -1 : this.rewardInfo.getNpVideoType();
    }

    /**
     * Loads the rewarded ad with three decoded code ids. Both listeners call showAd when shown,
     * and both the response and the dismiss callbacks route into handleRewardResult.
     */
    private void requestRewardAd(final float fAmount, final String strUnit) {
        final  AdHolder adHolder = AdHolder.getInstance();
        Activity activity =  activityRef.get();
        int rewardPosition = this.getRewardPosition();

        final String splashCodeId = StringDecoder.decode(new byte[]{},new byte[]{});
        final String activityCodeId = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final String feedCodeId = StringDecoder.decode(new byte[]{},
                new byte[]{});

        //直接为 rewardVideo 设置 listener
        adHolder.loadRewardAd(activity, rewardPosition, splashCodeId, activityCodeId, feedCodeId, false, null, new AdCallbacks.AdRewardListener() {

            @Override
            public void onVideoShow(String s) {
                AdHolder.getInstance().showAd(activityRef.get());
            }

            @Override
            public void onResponse(boolean isSuccess, String code) {
                handleRewardResult(fAmount, strUnit, isSuccess, code);
            }
        }, new AdCallbacks.AdListener2() {
            @Override
            public void onDismiss(boolean isSuccess) {
                handleRewardResult(fAmount, strUnit, isSuccess, null);
            }

            @Override
            public void onAdShow() {
                AdHolder.getInstance().showAd(activityRef.get());
            }
        });
    }

    /**
     * Preloads the rewarded video for the current position; it is called from loadFeedAd and after
     * a successful splash in tryShowVideoAd.
     */
    private void requestRewardVideo() {
        AdHolder.getInstance().loadVideo(this.activityRef.get(), this.getRewardPosition(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    /**
     * Sends the reward amount, the persisted switch value and an action label; initView sends one
     * label at display time and onCountdownClicked sends another on tap.
     */
    private void reportCountdownStatistic(int amount, String strAct) {
        QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), amount)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardSwitchOn).params(StringDecoder.decode(new byte[]{}, new byte[]{}), strAct)
                .send();
    }

    private void showCloseButton() {
        this.closeView.setVisibility(View.VISIBLE);
    }

    /**
     * Disables the countdown button and hides the close button so neither can start another flow.
     * When a video type is set and ads are enabled, VideoRewardActivity opens at once and the
     * rewarded ad is requested 2 s later; otherwise the success result is shown immediately.
     */
    private void openRewardPage(final float fAmount, final String strUnit) {
        this.countdownLayout.setClickable(false);
        if (this.closeView != null) {
            this.closeView.setVisibility(View.INVISIBLE);
        }

        if (!this.rewardInfo.isNpVideoTypeNone() && !AdHolder.getInstance().isAdDisabled()) {
            this.handler.postDelayed(() -> requestRewardAd(fAmount, strUnit), 2000); //激励视频默认延迟2秒弹出来
            Intent intent = new Intent(this, VideoRewardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(Locale.getDefault(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), fAmount, strUnit));
            startActivity(intent);
        } else {
            consumeRandomly("", -3845105601249509420L, 715065368);
            showRewardResult(true, fAmount, strUnit);
        }
    }

    /**
     * The splash controller is told about the back action before the activity finishes; initView
     * passes true when it aborts, and the other paths pass false.
     */
    private void finishDialog(boolean isDismissSplash) {
        SplashAdController.getInstance().onBackAction(isDismissSplash);
        finish();
    }

    /**
     * Public entry that ends up in finishDialog(false).
     */
    public void dismissDialog(boolean isSubmit) {
        onDismissRequested(isSubmit);
    }

    @Override
    public boolean isCancelableOnOutside() {
        return true;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public int getGravity() {
        return 0;
    }

    /**
     * Main mode selects the v1 layout; since initView uses ll_countdown without a null check,
     * either layout must provide it.
     */
    @Override
    public int getLayoutId() {
        return SplashAdController.getInstance().isMainMode() ? R.layout.pub_newcomer_4_dialog_newcomer_reward_v1 :  R.layout.pub_newcomer_4_dialog_newcomer_reward;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //當前的廣告配置
        this.rewardInfo = SplashAdController.getInstance().getCurrentAd();
        // A missing config shows a decoded toast and closes, also dismissing the splash.
        if (this.rewardInfo == null) {
            ToastMessages.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.finishDialog(true);
        } else {
            // A config without a first reward closes silently.
            if (!this.rewardInfo.hasFirstReward()) {
                this.finishDialog(true);
            } else {
                final int rewardAmount = this.rewardInfo.firstReward;
                // Reads the flag with a default of true, then writes false, so a later display
                // reads false unless the key is set elsewhere.
                this.rewardSwitchOn = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                if (this.rewardSwitchOn) {
                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }

                this.reportCountdownStatistic(rewardAmount, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String strUnit;
                float fAmount;
                String strTips;
                // Amounts strictly above 10000 are scaled down: 25000 becomes 2.5 with the second
                // unit. Exactly 10000 is not above the limit, so it stays 10000, and 800 stays
                // 800.
                if (rewardAmount > 10000) {
                    fAmount = (float)rewardAmount / 10000.0F;
                    strTips = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), fAmount);
                    strUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    fAmount = (float)rewardAmount;
                    strTips = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), rewardAmount);
                    strUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                this.setTextView(R.id.tv_money, strTips);
                this.setTextView(R.id.tv_unit, strUnit);
                this.setTextById(R.id.tv_desc, R.string.pub_newcomer_4_np_reward_btn_tips);
                this.countdownLayout = (LinearLayout) findViewById(R.id.ll_countdown);
                // Effectively final copies so the click and countdown lambdas can capture them.
                final float finalAmount = fAmount;
                final String finalUnit = strUnit;
                QfqFunctionUtil.setClickEvent(this.countdownLayout, () -> onCountdownClicked(rewardAmount, finalAmount, finalUnit));
                // The video icon is hidden when the config's video type is none.
                this.findViewById(R.id.iv_countdown_video).setVisibility(this.rewardInfo.isNpVideoTypeNone() ? View.GONE : View.VISIBLE);
                if (this.rewardInfo.isAutoGetVideo) {
                    // Counts down once per second on the handler. With a countdown of 3 it shows
                    // 3, 2, then 1; on the next run it shows 0 and calls tryShowVideoAd. A value
                    // of 0 or less skips straight to that step, showing 0. A feed ad shown earlier
                    // ends the count at the current value.
                    this.countdownSeconds = this.rewardInfo.getNpCountdown();
                    this.handler.post(new Runnable() {
                        public void run() {
                            if (countdownSeconds > 0 && !rewardVideoShown) {
                                setTextView(R.id.tv_countdown, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownSeconds));
                                --countdownSeconds;
                                handler.postDelayed(this::run, 1000L);
                            } else {
                                setTextView(R.id.tv_countdown, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownSeconds < 0 ? 0 : countdownSeconds));
                                tryShowVideoAd(finalAmount, finalUnit);
                            }

                        }
                    });
                } else {
                    consumeRandomly("", -5637008619162848295L, -1225719179);
                    // Without auto play, the countdown text is fixed and only a tap moves on.
                    this.setTextView(R.id.tv_countdown, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (this.rewardInfo.isNpCloseBtn) {
                    this.closeView = (ImageView) this.findViewById(R.id.iv_close);
                    consumeRandomly("", 8848087134303353653L, -321407559);
                    QfqFunctionUtil.setClickEvent(this.closeView, () -> onCloseClicked());
                    consumeRandomly("dom", 5744737633118806651L, -340421179);
                    // Posted on the handler, so a tap that reaches tryShowVideoAd or
                    // onCloseClicked within the first 2 s cancels it and the close button never
                    // appears.
                    this.handler.postDelayed(this::showCloseButton, 2000);
                }

                // Feed ads and video preloading wait for the config service; loadFeedAd runs once
                // for each config it delivers.
                ServiceManager.getConfigService().subscribe(json -> loadFeedAd(json));
                this.setTextById(R.id.tv_reward_tip, R.string.pub_newcomer_4_np_reward_video_tips);
            }
        }
    }

    // Has no side effects; always returns the same fixed value.
    public static double consumeRandomly(String tag, long seed, int value) {
        return 0.5125334592259683;
    }

}
