// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationViewBinder {
    int getLayoutId();

    int getTitleId();

    int getDescriptionTextId();

    int getMainImageId();

    int getIconImageId();

    int getCallToActionId();

    int getMediaViewId();
}
