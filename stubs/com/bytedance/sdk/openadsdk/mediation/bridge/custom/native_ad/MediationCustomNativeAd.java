// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

/**
 * Base of a custom network native ad handed to the mediation: the fields the adapter fills and the
 * call* events it reports (kept here; nothing in this stand-in forwards them further).
 */
public abstract class MediationCustomNativeAd {
    private String title;
    private String description;
    private String iconUrl;
    private String source;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private List<String> imageList;
    private int adImageMode;
    private int interactionType;
    private MediationNativeAdAppInfo nativeAdAppInfo;
    private int shows;
    private int clicks;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setAdImageMode(int adImageMode) {
        this.adImageMode = adImageMode;
    }

    public int getAdImageMode() {
        return adImageMode;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setNativeAdAppInfo(MediationNativeAdAppInfo info) {
        this.nativeAdAppInfo = info;
    }

    public MediationNativeAdAppInfo getNativeAdAppInfo() {
        return nativeAdAppInfo;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder binder) {
    }

    public void callAdShow() {
        shows++;
    }

    public void callAdClick() {
        clicks++;
    }

    public int getShowCount() {
        return shows;
    }

    public int getClickCount() {
        return clicks;
    }

    /**
     * The video calls have empty bodies and are not even counted, unlike callAdShow and
     * callAdClick. The real mediation base passes these calls to the SDK, which relays them to the
     * app's video listener.
     */
    public void callVideoStart() {
    }

    public void callVideoPause() {
    }

    public void callVideoResume() {
    }

    public void callVideoProgressUpdate(long current, long duration) {
    }

    public void callVideoCompleted() {
    }

    public void callVideoError(int code, String msg) {
    }

    public void onDestroy() {
    }
}
