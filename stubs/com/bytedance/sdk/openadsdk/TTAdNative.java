// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.ads.PlaceholderAd;

/**
 * Loads placeholder ads. A slot without a code id fails with code 40006 (as the SDK does for an empty
 * code id); every other request gets one placeholder ad, delivered on the main looper.
 */
public class TTAdNative {
    public static final int ERROR_NO_CODE_ID = 40006;
    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    private static boolean missing(AdSlot slot) {
        return slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    /**
     * The timeout is ignored here, and apart from a missing code id the splash always loads and
     * renders; the SDK instead reports a load failure when the timeout passes before the ad loads,
     * and it can fail on no fill or a render error.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        PlaceholderAd.post(() -> {
            if (missing(slot)) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, "code id empty"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        PlaceholderAd.post(() -> {
            if (missing(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id empty");
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, slot)));
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        PlaceholderAd.post(() -> {
            if (missing(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id empty");
                return;
            }
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        PlaceholderAd.post(() -> {
            if (missing(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id empty");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            // Both cached callbacks fire in the same task, right after the load callback, whereas
            // the SDK sends them only once the video has finished downloading, which can be well
            // after the load.
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        PlaceholderAd.post(() -> {
            if (missing(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id empty");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
