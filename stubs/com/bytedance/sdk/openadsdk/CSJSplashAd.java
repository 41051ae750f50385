// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import standin.ads.PlaceholderAd;

/**
 * A placeholder splash: shown when its view is attached, a tap is a click, the close control closes it
 * with type 1 (skip), and it closes by itself with type 2 (count-down over) after SPLASH_MILLIS.
 */
public class CSJSplashAd {
    private final MediationSplashManager manager;
    private final View view;
    private SplashAdListener listener;
    private boolean closed;
    private final Runnable countDown = () -> close(2);

    CSJSplashAd(Context context, AdSlot slot) {
        manager = new MediationSplashManager(slot);
        view = PlaceholderAd.create(context, "pangle splash", Color.rgb(0xE5, 0x39, 0x35),
                () -> {
                    if (listener != null && !closed) {
                        listener.onSplashAdClick(this);
                    }
                },
                () -> close(1));
        PlaceholderAd.onAttached(view, () -> {
            if (listener != null && !closed) {
                listener.onSplashAdShow(this);
                PlaceholderAd.postDelayed(countDown, PlaceholderAd.SPLASH_MILLIS);
            }
        });
    }

    private void close(int type) {
        if (closed) {
            return;
        }
        closed = true;
        PlaceholderAd.cancel(countDown);
        if (listener != null) {
            listener.onSplashAdClose(this, type);
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationSplashManager getMediationManager() {
        return manager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
