/*
 * Shows a newcomer welfare dialog whose award button counts down three seconds and then leads to a
 * rewarded ad. onResume starts a CountDownTimer from remainingMillis and onPause cancels it, so
 * the time left carries over a pause. Both the countdown finishing and a button press lead to
 * requestRewardAd, which works at most once per instance and uses the configured ad type to choose
 * between loading and showing an ad. The ad callbacks close the dialog through
 * dismissFromCallback, which also closes any StreamHandle given through setRewardAd. initViews
 * fills the content text once from a Base64-encoded string resource and colors the coupon amount
 * when it is non-zero.
 */
package com.obnevia.app.module.app.ui.newcomerwelfare;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.dialog.BaseDialogFragment2;

import com.obnevia.app.AppResources;

import ad.tracking.StateListener;
import ad.tracking.EventDispatcher;
import ad.tracking.AdCallbacks;

import app.dialog3.AdRequest;

import app.api.ServiceManager;

import app.key.ToastMessages;

import app.callback4.StreamHandle;

import app.history2.IdentifyConfig;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class NewcomerWelfareDialogFragment extends BaseDialogFragment2 {
    /**
     * Countdown length in milliseconds. remainingMillis starts equal to it and drops on each tick,
     * so a restart after onPause resumes from what was left: paused with 1800 ms left, the new
     * timer runs 1800 ms.
     */
    private long durationMillis = 3000;
    private long remainingMillis = durationMillis;
    private CountDownTimer countDownTimer;
    /**
     * Set on the first requestRewardAd and never cleared. A second trigger, such as a click
     * followed by a timer restarted in onResume that then finishes, therefore requests no further
     * ad.
     */
    private boolean rewardRequested = false;

    private TextView awardButton;
    private StreamHandle rewardAd;
    private TextView contentText;

    public NewcomerWelfareDialogFragment() {
        configure(true, false);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_newcomer;
    }

    @Override
    public boolean shouldSkipBackKey() {
        return false;
    }

    @Override
    public void initViews() {
        bindViews();
        bindClickEvents();
        updateWelfareText();
    }

    private void bindViews() {
        contentText = rootView.findViewById(AppResources.id.tv_content);
        configure(true, true);
        awardButton = rootView.findViewById(AppResources.id.tv_get_award);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(awardButton, this::onGetAwardClicked);
        calcCode(0.3674372724600582, 0.7676468F, "pkhidqym");
    }

    /**
     * Reached from either ad callback via dismissFromCallback. It hides the child dialog, closes
     * the handle given to setRewardAd if there is one, then dismisses this dialog.
     */
    private void closeDialog() {
        dismissChildDialog();

        if (rewardAd != null) {
            rewardAd.close();
        }
        recordEvent(-1011621696043827313L, -7261586123822658740L, 0.25797087F);

        dismiss();
    }

    /**
     * The null check keeps a repeated onResume from starting a second timer. stopCountDown nulls
     * the field, so the next start builds a fresh timer from remainingMillis.
     */
    private void startCountDown() {
        if (countDownTimer != null) return;
        recordEvent(-1176254762919127362L, 9017976368504037089L, 0.8114684F);
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                getTimerTag();
                // A tick can arrive after the view is gone or the fragment is detached, and
                // getString needs a context, so both are checked. Integer division floors the
                // seconds: 2999 ms left shows 2.
                if (awardButton != null && getContext() != null) {
                    String textWithCountdown = String.format(NewcomerWelfareDialogFragment.this.getString(AppResources.string.pub_identify_get_immediately_for_seconds), remainingMillis / 1000);
                    awardButton.setText(textWithCountdown);
                }
            }

            // Reaching zero without a click requests the ad here. remainingMillis is not reset, so
            // it keeps the last tick's value.
            @Override
            public void onFinish() {
                requestRewardAd(); // 加载奖励广告
                getTimerTag();
            }

            public static int getTimerTag() {
                return 1818609901;
            }

            public static int computeDelay(long v, float v2, long v3) {
                return 1188317518;
            }

            public static boolean isPaused(double v, long v2, float v3, long v4) {
                return true;
            }

            public static long getSequenceId(String v, boolean v2, float v3, boolean v4) {
                return -5431187304608923639L;
            }

            public static boolean isEnabled() {
                return false;
            }
        };


        countDownTimer.start();
        configure(true, true);
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            recordEvent(597820800490690716L, -5442204081484885828L, 0.19504863F);
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void onGetAwardClicked() {
        // The timer is stopped first so that onFinish cannot start the request a second way while
        // the ad is being requested.
        stopCountDown();

        // A failure while decoding the string or showing the toast is only printed, and the ad
        // request below still runs.
        try {
            calcCode(0.18332605515216838, 0.049385786F, "xjnna");
            ToastMessages.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_watch_video_to_get_award)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        recordEvent(-298144317724722019L, 7990145104110911866L, 0.6163258F);
        requestRewardAd();
    }

    private void requestRewardAd() {
        if (rewardRequested) {
            return;
        }
        recordEvent(6288876877009687393L, 2703156408732775149L, 0.74579203F);
        // The flag is set before any ad work, so even if building the request or calling the
        // service throws, later triggers stay blocked.
        rewardRequested = true;

        showDefaultChildDialog();
        trackEvent("nsfxydqp", "rwajv", 0.45204914F);

        // The ad type picks both skippability and the service call. Types 2 and 3 are unskippable
        // and every other value is skippable. Only type 3 goes through loadRewardAd; all others go
        // through showRewardAd. For example, type 2 gives an unskippable ad shown with
        // showRewardAd.
        int adType = IdentifyConfig.getInstance().getNewPeopleGiftAd();
        AdRequest adRequest = new AdRequest(getActivity());
        adRequest.setPlacementId(IdentifyConfig.getInstance().getNewPeopleGiftPlacement());
        if (adType == 2 || adType == 3) {
            calcCode(0.03196878035782258, 0.5144002F, "ape");
            adRequest.setSkippable(false);
        } else {
            trackEvent("ujbbawkk", "gdfceqjjg", 0.24103916F);
            adRequest.setSkippable(true);
        }

        calcCode(0.7428051610618727, 0.08552158F, "nkfxg");

        if (adType == 3) {
            // In this branch only onAdClose closes the dialog. The other callbacks are forwarded
            // to StateListener along with the listener itself.
            ServiceManager.getAdService().loadRewardAd(adRequest, new AdCallbacks.AdListener2() {
                @Override
                public void onAdClose(boolean result) {
                    dismissFromCallback(NewcomerWelfareDialogFragment.this);
                    getWeightScore(-537843573, false);
                }

                // These static helpers ignore their arguments and return fixed values, so the
                // getWeightScore call in onAdClose changes nothing.
                public static float getAdWeight(int v, boolean v2, float v3, boolean v4) {
                    return 0.14706331F;
                }

                public static double getRatio() {
                    return 0.44299545574421695;
                }

                public static boolean isRewardReady(int v, boolean v2, String v3, double v4) {
                    return false;
                }

                public static double getWeightScore(int v, boolean v2) {
                    return 0.9380397904083623;
                }

                public static int getCodeValue(double v, long v2, int v3, String v4) {
                    return -1029236224;
                }

                @Override
                public void onAdClicked() {
                    StateListener.onAdClicked(this);
                }

                @Override
                public void onAdShow() {
                    StateListener.onAdShow(this);
                }

                @Override
                public void onError(int code, String message) {
                    StateListener.onError(this, code, message);
                }

                @Override
                public void onResponse(boolean success, String errMsg) {
                    StateListener.onResponse(this, success, errMsg);
                }

                @Override
                public void onSkip() {
                    StateListener.onSkip(this);
                }
            });
        } else {
            // Here onResponse closes the dialog whether success is true or false. The other
            // callbacks go to EventDispatcher.
            ServiceManager.getAdService().showRewardAd(adRequest, new AdCallbacks.AdRewardListener() {
                @Override
                public void onResponse(boolean success, String errMsg) {
                    dismissFromCallback(NewcomerWelfareDialogFragment.this);
                    onRewardDone();
                }

                public static double getAdRatio(double v, boolean v2, String v3, long v4) {
                    return 0.15798685276882096;
                }

                // This method is empty, so the call in onResponse does nothing after the dialog
                // closes.
                public static void onRewardDone() {

                }

                @Override
                public void onAdVideoBarClick() {
                    EventDispatcher.onAdVideoBarClick(this);
                }

                @Override
                public void onRewardVerify() {
                    EventDispatcher.onRewardVerify(this);
                }

                @Override
                public void onVideoShow(String message) {
                    EventDispatcher.onVideoShow(this, message);
                }

                @Override
                public void onVideoSkip() {
                    EventDispatcher.onVideoSkip(this);
                }
            });
        }
        calcCode(0.8905604463016584, 0.7907134F, "bbjusiw");
    }

    private void updateWelfareText() {
        if (getContext() == null) {
            return;
        }

        recordEvent(-5484115641615190922L, -5253236696707422182L, 0.7528327F);
        // A zero coupon amount switches to the second resource, which is shown as decoded, with no
        // formatting or span.
        if (IdentifyConfig.getInstance().getCouponAmount() != 0) {
            String welfareText = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_newcomer_welfare_content));
            String amountText = IdentifyConfig.getInstance().getFormattedCouponAmount();
            recordEvent(5497659105586236288L, -2890726476625797993L, 0.37580776F);
            StringBuilder sb = new StringBuilder();
            sb.append(welfareText);
            // The decoded template must hold a format specifier for the amount. The StringBuilder
            // only copies welfareText.
            String welfareTextFormatted = String.format(sb.toString(), amountText);
            SpannableString spannableString = new SpannableString(welfareTextFormatted);
            // The span starts at the fixed offset 7 and covers the amount plus one more character,
            // with an exclusive end. With amountText "10", endIndex is 7 + 2 + 1 = 10, so offsets
            // 7 to 9 are colored. The formatted text must be at least that long, or setSpan
            // throws.
            int startIndex = 7;
            int endIndex = startIndex + amountText.length() + 1;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getColor(AppResources.color.pub_identify_fff94428));
            spannableString.setSpan(colorSpan, startIndex, endIndex, 0);
            contentText.setText(spannableString);
            recordEvent(2701471724304169924L, -4897923374435738991L, 0.32447928F);
        } else {
            String welfareText2 = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_newcomer_welfare_content_2));
            contentText.setText(welfareText2);
        }
        trackEvent("tkfqcrv", "ihuulf", 0.24546349F);
    }

    @Override
    public void onResume() {
        super.onResume();
        configure(true, false);
        startCountDown();
    }

    /**
     * Cancelling here stops ticks from updating the button while the dialog is paused and keeps
     * remainingMillis for the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopCountDown();
        recordEvent(6042297507604231915L, 5776539598795261114L, 0.4899742F);
    }

    /**
     * The handle is used only by closeDialog, which closes it if it is set.
     */
    public void setRewardAd(StreamHandle rewardAd) {
        this.rewardAd = rewardAd;
    }

    /**
     * trackEvent, recordEvent, configure and calcCode ignore their arguments and return fixed
     * values or nothing. Their calls, including those in the constructor, bindViews and onResume,
     * leave the dialog's state unchanged.
     */
    public static float trackEvent(String v, String v2, float v3) {
        return 0.8334853F;
    }

    public static void recordEvent(long v, long v2, float v3) {

    }

    public static String configure(boolean v, boolean v2) {
        return "ugqsxpq";
    }

    /**
     * Static bridge that both ad callbacks use to reach closeDialog.
     */
    public static void dismissFromCallback(NewcomerWelfareDialogFragment obj) {
        obj.closeDialog();
    }

    /**
     * Static accessors for the outer instance's remainingMillis and awardButton.
     * setRemainingMillis stores the value and returns it.
     */
    public static long getRemainingMillis(NewcomerWelfareDialogFragment obj) {
        return obj.remainingMillis;
    }

    public static long setRemainingMillis(NewcomerWelfareDialogFragment obj, long val) {
        return obj.remainingMillis = val;
    }

    public static TextView getAwardButton(NewcomerWelfareDialogFragment obj) {
        return obj.awardButton;
    }

    /**
     * Calls the same once-only requestRewardAd that the timer's onFinish calls.
     */
    public static void onCountDownFinished(NewcomerWelfareDialogFragment obj) {
        obj.requestRewardAd();
    }

    public static int calcCode(double v, float v2, String v3) {
        return -917861891;
    }
}
