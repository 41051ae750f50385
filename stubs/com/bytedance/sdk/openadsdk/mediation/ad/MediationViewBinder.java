// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder implements IMediationViewBinder {
    public int layoutId;
    public int titleId;
    public int descriptionTextId;
    public int mainImageId;
    public int iconImageId;
    public int callToActionId;
    public int mediaViewId;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getTitleId() {
        return titleId;
    }

    @Override
    public int getDescriptionTextId() {
        return descriptionTextId;
    }

    @Override
    public int getMainImageId() {
        return mainImageId;
    }

    @Override
    public int getIconImageId() {
        return iconImageId;
    }

    @Override
    public int getCallToActionId() {
        return callToActionId;
    }

    @Override
    public int getMediaViewId() {
        return mediaViewId;
    }
}
