// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import standin.ads.PlaceholderAd;

/**
 * A placeholder express (banner) ad: shown when its view is attached, a tap is a click, the close
 * control is a dislike (onSelected).
 */
public class TTNativeExpressAd {
    private final MediationNativeManager manager;
    private final AdSlot slot;
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.manager = new MediationNativeManager(slot, true);
        this.view = PlaceholderAd.create(context, "pangle banner", Color.rgb(0xFB, 0x8C, 0x00),
                () -> {
                    if (listener != null && !destroyed) {
                        listener.onAdClicked(view(), 2);
                    }
                },
                () -> {
                    if (dislikeCallback != null && !destroyed) {
                        dislikeCallback.onSelected(0, "close", false);
                    }
                });
        PlaceholderAd.onAttached(view, () -> {
            if (listener != null && !destroyed) {
                listener.onAdShow(view, 2);
            }
        });
    }

    private View view() {
        return view;
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        PlaceholderAd.post(() -> {
            if (listener != null && !destroyed) {
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
