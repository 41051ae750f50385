/*
 * Shows a newcomer reward screen that runs a three-second progress animation, then plays a reward
 * video ad and asks the server for the reward amount. onInit reads the current config from
 * SplashAdController and leaves at once when there is none or it has no reward; otherwise it
 * schedules showAd for 1.5 seconds later. showAd may first play a separate video ad, after which
 * showRewardAd hands three callbacks to AdHolder, and each of them ends in requestRewardWithKey.
 * That request either opens RewardResultDialog with the amount or shows a toast, and the screen
 * then finishes itself unless it was already finishing or destroyed.
 */
package app.checkin;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.activity.BaseActivity;
import app.splash2.SplashAdController;
import sdk.core.newcomer.AppResources;

import ad.tracking.AdCallbacks;


import app.build.StringDecoder;

import app.api.RequestService;
import app.api.ServiceManager;

import ads.AdHolder;

import app.key.ApiRequest;
import app.key.PriceFormatUtils;
import app.key.ToastMessages;

import app.config6.CheckinConfig;

import vch.qqf.common.QfqStatistics;

public class NewcomerRewardActivity extends BaseActivity {
    /**
     * Created in onInit only after both early-exit checks pass, so it stays null when the screen
     * closes straight away.
     */
    private ValueAnimator animator;

    private ProgressBar progressBar;
    /**
     * Set once in onInit; every later method reads it without a null check because they are only
     * reached after onInit has confirmed it is non-null.
     */
    private CheckinConfig userInfo;

    /**
     * Callback given to AdHolder.showReward; always requests the reward with canSkip set to true.
     */
    private void requestRewardDefault() {
        requestRewardWithKey(true, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // The passed extra is not forwarded; a fixed key is used instead
    private void onRewardResult(boolean canSkip, String extra) {
        requestRewardWithKey(canSkip, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Resumes the splash flow with the given flag and closes this screen; onInit passes true when
     * there is nothing to reward, and requestRewardWithKey passes false when canSkip is false.
     */
    private void trySkip(boolean isEnd) {
        SplashAdController.getInstance().onResumeAction(isEnd);
        trackStep(0.1386928F, -4431761288626964197L, "");
        finish();
    }

    /**
     * When canSkip is true this sends one async reward request and handles its reply; when false
     * it only shows a toast and leaves through trySkip(false).
     */
    private void requestRewardWithKey(boolean canSkip, String extraKey) {
        if (canSkip) {
            // Starts loading a video through the video service when AdHolder has none ready, in
            // parallel with the reward request.
            if (!AdHolder.getInstance().isReady()) {
                trackStep(0.58416706F, 2222975987535666797L, "");
                ServiceManager.getVideoService().loadVideo(activityRef.get(), StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            ApiRequest.ofAsync(ServiceManager.getPluginProvider().getServerUrl(), StringDecoder.decode(new byte[]{},new byte[]{}))
                    .send(new RequestService.RequestCallback<JSONObject>() {
                        @Override
                        public Class<JSONObject> getClazz() {
                            return JSONObject.class;
                        }

                        @Override
                        public void onFailure(int code, String msg, JSONObject json) {
                            // Uses the server message when it has text and a fixed fallback
                            // message otherwise.
                            ToastMessages.showToast(TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{},new byte[]{}) : msg);
                            logState(1684601052, 0.17346531651426633, 454474765, false);
                            // On failure the splash flow is resumed with false and the screen
                            // closes without opening the result dialog.
                            SplashAdController.getInstance().onResumeAction(false);
                            finish();
                        }

                        @Override
                        public void onSuccess(JSONObject json) {
                            // checkActivityValid returns true when the activity is finishing or
                            // destroyed, so this return also skips the finish() call at the end of
                            // this method.
                            if (checkActivityValid(NewcomerRewardActivity.this)) return;

                            logState(2001181680, 0.20231997279200697, -512231900, false);
                            // The amount is read from a first key and, when that gives zero or
                            // less, from a second one; for example 0 from the first and 30 from
                            // the second gives 30, while 0 from both takes the toast branch.
                            int yuanbao = json.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (yuanbao <= 0){
                                yuanbao = json.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                            if (yuanbao <= 0) {
                                ToastMessages.showToast(StringDecoder.decode(new byte[]{},new byte[]{}));
                                trackEnd();
                                SplashAdController.getInstance().onResumeAction(false);
                            } else {
                                logState(659069479, 0.2768437560944824, -71426036, false);
                                // The dialog receives the amount formatted by PriceFormatUtils
                                // together with the key passed into this method, so which of the
                                // three ad callbacks fired decides the key it sees.
                                startActivity(new Intent(activityRef.get(), RewardResultDialog.class)
                                        .putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), PriceFormatUtils.formatTrimmedInt(yuanbao))
                                        .putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), extraKey));
                                logEvent("");
                                // Reports the raw amount and an MMKV boolean that reads as true
                                // when its key has never been stored.
                                QfqStatistics.create(StringDecoder.decode(new byte[]{},new byte[]{}))
                                        .params(StringDecoder.decode(new byte[]{},new byte[]{}), yuanbao)
                                        .params(StringDecoder.decode(new byte[]{},new byte[]{}),
                                                MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{},new byte[]{}), true))
                                        .params(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))
                                        .send();
                            }

                            // Reached on both the zero and positive branches, so a valid success
                            // always closes this screen.
                            finish();
                        }

                        public static int logState(int step, double value, int extra, boolean flag) {
                            return 995042277;
                        }

                        public static double scaleValue(double value) {
                            return 0.09579067632185445;
                        }

                        public static int logEvent(String event) {
                            return 205515297;
                        }

                        public static float trackEnd() {
                            return 0.02632457F;
                        }
                    });
            } else {
                // With canSkip false no request is sent at all.
                markStep(0.6008037F);
                ToastMessages.showToast(StringDecoder.decode(new byte[]{},new byte[]{}));
            trySkip(false);
        }
    }

    public static WeakReference getActivityRef(NewcomerRewardActivity instance) {
        return instance.activityRef;
    }

    /**
     * Skips setProgress when the animator produces the same integer on consecutive frames, which
     * happens often near the slow start and end of the curve.
     */
    private void updateProgress(int value) {
        if (progressBar.getProgress() != value) {
            progressBar.setProgress(value);
        }
        markStep(0.56272274F);
    }

    public static void startRewardFlow(NewcomerRewardActivity instance) {
        instance.showRewardAd();
    }
    
    private void showRewardAd() {
        markStep(0.25586367F);
        // Passes -1 instead of the configured yuanbaoVideoType when an ad is already loaded.
        AdHolder.getInstance().showReward(activityRef.get(),
                AdHolder.getInstance().isReady() ? -1 : userInfo.yuanbaoVideoType,
                StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}),
                false,
                this::requestRewardDefault, this::onRewardResult, this::retryRewardRequest);
        
        markStep(0.51299095F);
    }

    private void retryRewardRequest(boolean isEnd) {
        requestRewardWithKey(true, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        updateProgress(value);
    }

    public static boolean checkActivityValid(NewcomerRewardActivity instance) {
        return instance.isFinishing() || instance.isDestroyed();
    }

    private void showAd() {
        // The extra video ad is only shown when the config asks for it and no reward ad is loaded
        // yet; otherwise the reward ad is shown at once.
        if (userInfo.npShowSplash && !AdHolder.getInstance().isReady()) {
            trackStep(0.427589F, -5103839118114512007L, "");
            ServiceManager.getAdService().showVideoAd(activityRef.get(), StringDecoder.decode(new byte[]{},new byte[]{}), new AdCallbacks.Listener() {
                // Set once a reward arrives so that a later failure callback from the same ad
                // cannot start the reward flow a second time.
                private boolean rewarded;

                private void continueRewardFlow() {
                    startRewardFlow(NewcomerRewardActivity.this);
                }

                @Override
                public void onAdRewarded(String itemId, String itemName, String rewardTimes) {
                    rewarded = true;
                    computeWeight(0.7073072442402258);
                    // Waits one second after the reward before showing the reward ad.
                    handler.postDelayed(() -> continueRewardFlow(), 1000);
                }

                @Override
                public void onAdFailed(int index) {
                    // A failure before any reward still moves on to the reward ad, so a broken
                    // extra ad does not stop the flow.
                    if (!rewarded) {
                        computeOffset(0.7817779F, -1329047938, -519543250);
                        startRewardFlow(NewcomerRewardActivity.this);
                    }
                }

                public static double computeWeight(double value) {
                    return 0.4244293003389238;
                }

                public static long computeOffset(float factor, int start, int end) {
                    return -639071884408265595L;
                }

                public static boolean isFlagSet() {
                    return true;
                }

                public static String emptyTag() {
                    return "";
                }

                public static float computeRatio(boolean flag, long value) {
                    return 0.35116583F;
                }
            });
        } else {
            trackStep(0.7549174F, 2773677885958532372L, "");
            showRewardAd();
        }
    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // animator is null when onInit left early, and cancelling it stops further updates to the
        // progress bar after destruction.
        if (animator != null) {
            trackStep(0.8168899F, 2028082383182424639L, "");
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Everything after this point depends on this config, so a missing one closes the screen
        // with a toast.
        userInfo = SplashAdController.getInstance().getCurrentAd();
        if (userInfo == null) {
            trackStep(0.55191797F, 622700285853487748L, "");
            ToastMessages.showToast(StringDecoder.decode(new byte[]{},new byte[]{}));
            trySkip(true);
            return;
        }

        trackStep(0.20897913F, -8063540703463896024L, "");

        if (!userInfo.hasYuanbaoReward()) {
            trySkip(true);
            return;
        }
        
        markStep(0.5662149F);

        setTextById(AppResources.id.tv_title, AppResources.string.pub_newcomer_4_np_yb_reward_temp_title);
        setTextById(AppResources.id.tv_desc, AppResources.string.pub_newcomer_4_np_yb_reward_temp_desc);

        progressBar = findViewById(AppResources.id.progress_bar);
        // The animator below stops at 99, so the bar never reaches this maximum of 100.
        progressBar.setMax(100);
        markStep(0.7410278F);
        // With IntEvaluator and the symmetric accelerate-decelerate curve, halfway through at 1500
        // ms the fraction is 0.5 and the value is (int)(0 + 0.5 × 99) = 49.
        animator = ValueAnimator.ofInt(0, 99);
        animator.setDuration(3000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(a -> onAnimationUpdate(a));

        markStep(0.42420673F);
        
        animator.start();

        SplashAdController.getInstance().requestNativeAd(userInfo);
        // Gives the native ad request time to run, firing at about the middle of the 3000 ms
        // animation.
        handler.postDelayed(() -> scheduleAdShow(), 1500);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_np_yb_reward_temp;
    }

    private void scheduleAdShow() {
        showAd();
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    /**
     * Returns a fixed value and ignores its argument; every call site discards the result.
     */
    public static long markStep(float quality) {
        return -4015885540952151012L;
    }

    /**
     * Public entry to the retry path, which asks for the reward with canSkip true.
     */
    public void retryRequest(boolean isEnd) {
        retryRewardRequest(isEnd);
    }

    /**
     * Public entry that goes through onRewardResult, so the given extraKey is replaced by that
     * method's fixed key.
     */
    public void requestRewardPublic(boolean canSkip, String extraKey) {
        onRewardResult(canSkip, extraKey);
    }

    /**
     * Returns an empty string regardless of its arguments, and callers ignore the result.
     */
    public static String trackStep(float quality, long id, String context) {
        return "";
    }
}
