// Stand-in for the Huawei ads SDK (PPS, com.huawei.openalliance), which is not on Maven Central: not the real
// SDK. Only the members the app calls; the splash is a plain placeholder (standin.ads.PlaceholderAd).
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

import standin.ads.PlaceholderAd;

/**
 * The splash view: loadAd shows the placeholder (onAdLoaded), which is dismissed by its close control or
 * after its count-down (onAdDismissed). A slot without an ad id fails to load (code 1).
 */
public class PPSSplashView extends FrameLayout {
    private AdSlotParam param;
    private AdListener listener;
    private boolean dismissed;
    private final Runnable countDown = this::dismiss;

    public PPSSplashView(Context context) {
        super(context);
    }

    public void setAdSlotParam(AdSlotParam param) {
        this.param = param;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (param == null || param.getAdIds().isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(1);
                }
                return;
            }
            View ad = PlaceholderAd.create(getContext(), "huawei splash", Color.rgb(0xC6, 0x28, 0x28), null, this::dismiss);
            removeAllViews();
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdLoaded();
            }
            PlaceholderAd.postDelayed(countDown, PlaceholderAd.SPLASH_MILLIS);
        });
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        PlaceholderAd.cancel(countDown);
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    public void destroyView() {
        dismissed = true;
        PlaceholderAd.cancel(countDown);
        removeAllViews();
    }
}
