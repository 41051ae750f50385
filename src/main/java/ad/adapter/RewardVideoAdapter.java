/*
 * A show hands the caller's listener to the FeedAdLoader, which passes on an ad kept by an earlier
 * onDataLoaded or calls loadAd and then showAd. showAd attaches a per-show interaction listener.
 * That listener tracks whether the reward arrived and whether a click was counted, and reports the
 * show and first click through the shared CallbackDefaults helpers with slot type 4. Every event
 * goes to adListener when it is set, so setAdListener can redirect a show already in progress.
 */
package ad.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import app.ads10.AdConfigProvider;
import app.ads2.DataCallback;
import app.ads2.RewardVideoAd;
import app.ads4.AdCache;
import app.ads4.BiddingInfo;
import app.data.AdData;
import com.adsdk.lib.core.bean.ActionReportBuilder;
import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;

/**
 * GroMore reward video adapter. It loads through FeedAdLoader (so a preload is shown later) and shows the
 * video over the activity. The listener hears onAdShow, onAdVideoBarClick, onRewardVerify when the reward
 * is earned, onSkippedVideo, and at close onAdLoaded (the video is done: rewarded) or, closed without the
 * reward, onAdFailed.
 */
public class RewardVideoAdapter extends AdReporter implements RewardVideoAd, DataCallback,
        FeedAdLoader.LoaderListener<AdResult<TTRewardVideoAd>, RewardVideoAd.RewardVideoAdListener> {
    /**
     * Sits in the 42xxx video error range; sent at close when no valid reward arrived during that
     * display.
     */
    public static final int ERROR_NOT_REWARDED = 42010;
    private final FeedAdLoader<AdResult<TTRewardVideoAd>, RewardVideoAdListener> loader;
    /**
     * Set by each show and by setAdListener; the interaction listener reads it at every event and
     * falls back to the listener the show was given.
     */
    private RewardVideoAdListener adListener;

    public RewardVideoAdapter(AdConfig3 config, AdInfo info, Activity activity) {
        super(config, info, activity, false);
        this.event = ActionReportBuilder.create(config, 4, getSource());
        String adId = getSource().getAdId();
        // Type 4 here, in the event above and in every report, keys this adapter's preload cache,
        // cache record and stats.
        this.loader = new FeedAdLoader<>(getSource().getChannel(), 4, adId == null ? "" : adId);
    }

    @Override
    public void loadRewardVideo(@NonNull RewardVideoAdListener listener) {
        // Same as a show with showSingleBarTip false; that flag does not change the path below.
        showRewardVideo(listener, false);
    }

    @Override
    public void showRewardVideo(@NonNull RewardVideoAdListener listener, boolean showSingleBarTip) {
        this.adListener = listener;
        loader.bind(this, listener);
    }

    @Override
    public void setAdListener(RewardVideoAdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void onDataLoaded(@NonNull AdData data) {
        loader.onDataLoaded(this, data);
    }

    @Override
    public void loadAd(FeedAdLoader.LoadCallback<AdResult<TTRewardVideoAd>> callback) {
        AdResult<TTRewardVideoAd> result = new AdResult<>();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Orientation is 2 for a horizontal config and 1 otherwise; the cache record read here is
        // the one reportShown saves under type 4, and BiddingInfo keys its extras on the result
        // holder created above.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(getSource().getAdId())
                .setOrientation(adSlot.getOrientation() == AdConfig3.VIDEO_ORIENTATION_HORIZONTAL ? 2 : 1)
                .setUserID(AdConfigProvider.getInstance().getUserId())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("adCacheRecord", AdCache.getRecord(4))
                        .setExtraObject("biddingResult", BiddingInfo.getInstance(result).getExtras())
                        .setBidNotify(true)
                        .build())
                .build();
        adNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    // The SDK's code and message go into the text under VIDEO_LOAD_ERROR's code:
                    // SDK code 7 with message m gives 42001 and "video load error 7 m".
                    callback.error(AdError.VIDEO_LOAD_ERROR.getErrorCode(),
                            AdError.VIDEO_LOAD_ERROR.getMessage() + " " + code + " " + message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Only this cached callback, which carries the ad, completes the load; the load
                // callback and the no-argument cached callback are left empty.
                result.setAd(ad);
                if (callback != null) {
                    callback.success(getSource().getAdId(), result);
                }
            }
        });
    }

    @Override
    public void showAd(AdResult<TTRewardVideoAd> result, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = result.getAd();
        Activity activity = getActivity();
        // A missing ad, or a gone or finishing activity, ends the show with VIDEO_UNKNOWN_ERROR
        // instead of showing.
        if (ad == null || activity == null || activity.isFinishing()) {
            showError(AdError.VIDEO_UNKNOWN_ERROR.getErrorCode(), AdError.VIDEO_UNKNOWN_ERROR.getMessage(), listener);
            return;
        }
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // Both flags belong to this one display, so each show reports its own first click and
            // tracks its own reward.
            private boolean rewarded;
            private boolean clicked;

            @Override
            public void onAdShow() {
                CallbackDefaults.reportShown(RewardVideoAdapter.this, app.ads6.CallbackDefaults.getRewardEcpm(ad), 4);
                listener().onAdShow(getSource().getAdId());
            }

            @Override
            public void onAdVideoBarClick() {
                if (!clicked) {
                    clicked = true;
                    CallbackDefaults.reportClicked(RewardVideoAdapter.this, app.ads6.CallbackDefaults.getRewardEcpm(ad), 4);
                }
                listener().onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                // A rewarded close ends in onAdLoaded with the ad id; otherwise the listener's
                // onAdClick gets ERROR_NOT_REWARDED and a message.
                if (rewarded) {
                    listener().onAdLoaded(getSource().getAdId());
                } else {
                    listener().onAdClick(ERROR_NOT_REWARDED, "closed before the reward");
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                listener().onError(AdError.VIDEO_UNKNOWN_ERROR.getErrorCode(), AdError.VIDEO_UNKNOWN_ERROR.getMessage());
            }

            @Override
            public void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg) {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // Only a valid reward counts, and repeated arrivals call onRewardVerify once; this
                // flag decides the close outcome above.
                if (isRewardValid && !rewarded) {
                    rewarded = true;
                    listener().onRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                listener().onSkippedVideo();
            }

            // Looked up at each event rather than captured once, so a listener set mid-show takes
            // over from the next event.
            private RewardVideoAdListener listener() {
                return adListener != null ? adListener : listener;
            }
        });
        ad.showRewardVideoAd(activity);
    }

    @Override
    public void showError(int code, String message, RewardVideoAdListener listener) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}
