// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void showDislikeDialog();

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
