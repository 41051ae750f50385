package app.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ad.tracking.AdCallbacks;
import ad.tracking.NativeAdCallback;
import app.dialog3.AdRequest;
import app.dialog3.RewardDialogInfo;

/**
 * Ad operations are split into load and show calls, and most of them take an AdRequest plus a
 * listener from AdCallbacks.
 */
public interface AdService extends SdkBase {

    @Override
    String getName();

    void initAdNetwork(Context context, String appId,AdCallbacks.AdInitListener adInitListener);

    void bindAdView(View adView);

    public void loadBannerAd(AdRequest adRequest);

    /**
     * Listener types do not follow the ad kind: splash load takes a BannerAdListener, and splash
     * show takes an AdRewardListener.
     */
    public void loadSplashAd(AdRequest adRequest, AdCallbacks.BannerAdListener bannerAdListener);


    /**
     * Interstitial load and show both use FeedAdListener, and reward load and show both use
     * AdListener2.
     */
    public void loadInterstitialAd(AdRequest adRequest, AdCallbacks.FeedAdListener feedAdListener);

    public void loadRewardAd(AdRequest adRequest, AdCallbacks.AdListener2 adListener2) ;


    public void showRewardAd(AdRequest adRequest, AdCallbacks.AdListener2 adListener2);

    public void showInterstitialAd(AdRequest adRequest, AdCallbacks.FeedAdListener feedAdListener);

    public void showFullScreenAd(AdRequest adRequest, AdCallbacks.FullScreenAdListener fullScreenAdListener);

    public void showSplashAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);

    /**
     * This is the only call that takes an Activity, a position id and a NativeAdCallback instead
     * of an AdRequest.
     */
    public void showNativeAd(Activity activity, String posId, RewardDialogInfo info, NativeAdCallback callback);

    void closeNativeAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);


    /**
     * Feed load, preload and show, as well as closeNativeAd, all report through AdRewardListener.
     */
    void loadFeedAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);

    void preloadFeedAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);

    void showFeedAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);
}
