/*
 * Static bodies for video ad callback events (show, bar click, skip); each ignores the callback
 * and its arguments and does nothing.
 */
package ad.callbacks;

import vch.qqf.common.ad.listen.IAdCallback;

/**
 * 视频广告回调的默认空实现
 */
public final class VideoAdDefaults {

    public static void onVideoShow(IAdCallback.IVideoCallback callback, String ad_code) {
    }

    public static void onAdVideoBarClick(IAdCallback.IVideoCallback callback) {
    }

    public static void onVideoSkip(IAdCallback.IVideoCallback callback) {
    }
}
