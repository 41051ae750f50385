// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import standin.ads.PlaceholderAd;

/**
 * A placeholder feed ad. Express when the slot gave an express view size: render() reports the
 * placeholder view rendered; it is shown when attached, a tap is a click, its close control is a
 * dislike (onSelected).
 */
public class TTFeedAd extends TTNativeAd {
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View expressView;

    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        PlaceholderAd.post(() -> {
            if (destroyed || renderListener == null) {
                return;
            }
            View view = getAdView();
            PlaceholderAd.onAttached(view, () -> {
                if (renderListener != null && !destroyed) {
                    renderListener.onAdShow();
                }
            });
            renderListener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight(), true);
        });
    }

    @Override
    public View getAdView() {
        if (expressView == null) {
            expressView = PlaceholderAd.create(context, "pangle feed", Color.rgb(0x43, 0xA0, 0x47),
                    () -> {
                        if (renderListener != null && !destroyed) {
                            renderListener.onAdClick();
                        }
                    },
                    () -> {
                        if (dislikeCallback != null && !destroyed) {
                            dislikeCallback.onSelected(0, "close", false);
                        }
                    });
        }
        return expressView;
    }
}
