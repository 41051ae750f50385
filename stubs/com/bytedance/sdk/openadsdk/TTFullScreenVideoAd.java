// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import standin.ads.PlaceholderAd;

/**
 * A placeholder full-screen video (also the interstitial of the mediation) laid over the activity:
 * onAdShow when shown, a tap is a bar click, onVideoComplete after VIDEO_MILLIS, the close control
 * closes it (before the end: a skip).
 */
public class TTFullScreenVideoAd {
    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;
    private View overlay;
    private boolean completed;
    private boolean closed;
    private final Runnable finish = () -> {
        completed = true;
        if (listener != null && !closed) {
            listener.onVideoComplete();
        }
    };

    TTFullScreenVideoAd(AdSlot slot) {
        this.manager = new MediationBaseManager(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        overlay = PlaceholderAd.showOver(activity, "pangle full screen", Color.rgb(0x00, 0x89, 0x7B),
                () -> {
                    if (listener != null && !closed) {
                        listener.onAdVideoBarClick();
                    }
                },
                () -> {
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
                });
        PlaceholderAd.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
            PlaceholderAd.postDelayed(finish, PlaceholderAd.VIDEO_MILLIS);
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
