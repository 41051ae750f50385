// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.PlaceholderAd;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Reports success (on the main looper) once init was called with an app id; fail otherwise. */
    public static void start(Callback callback) {
        PlaceholderAd.post(() -> {
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                if (callback != null) {
                    callback.fail(4000, "init first");
                }
                return;
            }
            started = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
