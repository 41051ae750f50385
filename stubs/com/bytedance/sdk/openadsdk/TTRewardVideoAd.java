// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import standin.ads.PlaceholderAd;

/**
 * A placeholder reward video laid over the activity: onAdShow when shown, a tap is a bar click, after
 * VIDEO_MILLIS the video completes and the reward arrives (verified), the close control closes it (before
 * the end: a skip, no reward).
 */
public class TTRewardVideoAd {
    private final AdSlot slot;
    private final MediationBaseManager manager;
    private RewardAdInteractionListener listener;
    private View overlay;
    private boolean completed;
    private boolean closed;
    private final Runnable finish = this::complete;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
        this.manager = new MediationBaseManager(slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showRewardVideoAd(Activity activity) {
        overlay = PlaceholderAd.showOver(activity, "pangle reward video", Color.rgb(0x8E, 0x24, 0xAA),
                () -> {
                    if (listener != null && !closed) {
                        listener.onAdVideoBarClick();
                    }
                },
                this::close);
        PlaceholderAd.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
            PlaceholderAd.postDelayed(finish, PlaceholderAd.VIDEO_MILLIS);
        });
    }

    private void complete() {
        if (completed || closed) {
            return;
        }
        completed = true;
        if (listener != null) {
            listener.onVideoComplete();
            Bundle extra = new Bundle();
            extra.putString("reward_name", "standin");
            extra.putInt("reward_amount", 1);
            listener.onRewardArrived(true, 0, extra);
            listener.onRewardVerify(true, 1, "standin", 0, "");
        }
    }

    private void close() {
        if (closed) {
            return;
        }
        PlaceholderAd.cancel(finish);
        if (!completed && listener != null) {
            listener.onSkippedVideo();
        }
        closed = true;
        PlaceholderAd.remove(overlay);
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
