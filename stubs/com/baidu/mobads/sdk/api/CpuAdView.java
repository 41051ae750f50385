// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads, its content feed CpuAdView), which is not on
// Maven Central: not the real SDK. Only the members the app calls; the content feed is a plain placeholder
// (standin.ads.PlaceholderAd) that reports its impression when attached and its click when tapped.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import standin.ads.PlaceholderAd;

/**
 * The content feed for an app id and a channel: a placeholder page. requestData loads it: without an app
 * id it reports loadDataError; else, once attached, onContentImpression and onAdImpression; a tap is
 * onContentClick and onAdClick.
 */
public class CpuAdView extends FrameLayout {
    private final String appId;
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appId = appId;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void requestData() {
        Context context = getContext();
        if (appId == null || appId.isEmpty()) {
            PlaceholderAd.post(() -> {
                if (listener != null) {
                    listener.loadDataError("no app id");
                }
            });
            return;
        }
        View page = PlaceholderAd.create(context, "baidu content " + channelId, Color.rgb(0x30, 0x6E, 0xE8),
                () -> {
                    if (listener != null) {
                        listener.onContentClick();
                        listener.onAdClick();
                    }
                }, null);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        PlaceholderAd.onAttached(this, () -> {
            if (listener != null) {
                listener.onContentImpression("standin");
                listener.onAdImpression("standin");
            }
        });
    }

    public boolean onKeyBackDown(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionInfo);

        void onContentClick();

        void onContentImpression(String impressionInfo);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> data);
    }
}
