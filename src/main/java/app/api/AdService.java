/*
 * Declares what an ad network implementation provides: initialising the network, and loading and
 * showing banner, splash, interstitial, reward, native and feed ads for an AdRequest, each
 * reporting through a listener. Most default methods are aliases that pass their arguments
 * unchanged to one other method, so an implementation overrides the abstract set and the aliases
 * follow. The one branching default is showAd, which picks a path from the callback's runtime
 * type; loadAd, requestAd and request all lead there. An implementation is obtained through
 * ServiceManager.getAdService.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ad.tracking.AdCallbacks;
import ad.tracking.NativeAdCallback;
import app.dialog3.AdRequest;
import app.dialog3.RewardDialogInfo;

public interface AdService extends SdkBase {

    @Override
    String getName();

    void initAdNetwork(Context context, String appId, AdCallbacks.InitCallback callback);

    void bindAdView(View adView);

    public void loadBannerAd(AdRequest adRequest);

    public void loadSplashAd(AdRequest adRequest, AdCallbacks.BannerAdListener bannerAdListener);


    public void loadInterstitialAd(AdRequest adRequest, AdCallbacks.FeedAdListener feedAdListener);

    public void loadRewardAd(AdRequest adRequest, AdCallbacks.AdListener2 adListener2) ;


    public void showRewardAd(AdRequest adRequest, AdCallbacks.AdListener2 adListener2);

    /**
     * Showing an interstitial goes through loadInterstitialAd with the same request and listener,
     * so whatever that method does serves both names.
     */
    default void showInterstitialAd(AdRequest adRequest, AdCallbacks.FeedAdListener feedAdListener) {
        loadInterstitialAd(adRequest, feedAdListener);
    }

    /**
     * The full-screen listener is passed on as an AdRewardListener, which compiles only because
     * FullScreenAdListener is a subtype of it; the full-screen path is whatever preloadFeedAd
     * does.
     */
    default void showFullScreenAd(AdRequest adRequest, AdCallbacks.FullScreenAdListener fullScreenAdListener) {
        preloadFeedAd(adRequest, fullScreenAdListener);
    }

    public void showSplashAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);

    public void showNativeAd(Activity activity, String posId, RewardDialogInfo info, NativeAdCallback callback);

    void closeNativeAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);


    void loadFeedAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);

    void preloadFeedAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);

    void showFeedAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener);

    /**
     * Express and native feed ads drawn into the request's container.
     */
    void loadNativeExpressAd(AdRequest adRequest, AdCallbacks.FeedAdListener feedAdListener);

    void loadNativeFeedAd(AdRequest adRequest, AdCallbacks.NativeFeedListener nativeFeedListener);

    /**
     * The screens call the ads under these names. A video listener (AdRewardListener) gets a video,
     * which closeNativeAd picks from the request (mixed, full-screen or reward video); any other
     * listener, or none, gets an interstitial.
     */
    default void showAd(AdRequest adRequest, AdCallbacks.StateCallback callback) {
        // The branch follows the runtime type, not the declared one: a null callback fails
        // instanceof and goes to loadRewardAd as asListener2(null), so that adapter receives null.
        if (callback instanceof AdCallbacks.AdRewardListener) {
            closeNativeAd(adRequest, (AdCallbacks.AdRewardListener) callback);
        } else {
            // Non-video callbacks are adapted through AdCallbacks.asListener2 to fit the abstract
            // AdListener2 overload of loadRewardAd.
            loadRewardAd(adRequest, AdCallbacks.asListener2(callback));
        }
    }

    default void loadAd(AdRequest adRequest, AdCallbacks.StateCallback callback) {
        showAd(adRequest, callback);
    }

    /**
     * Through showAd, a non-null listener passes the instanceof test and reaches closeNativeAd,
     * while a null one falls to loadRewardAd.
     */
    default void loadAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener) {
        showAd(adRequest, (AdCallbacks.StateCallback) adRewardListener);
    }

    default void requestAd(AdRequest adRequest, AdCallbacks.StateCallback callback) {
        showAd(adRequest, callback);
    }

    default void request(AdRequest adRequest, AdCallbacks.StateCallback callback) {
        showAd(adRequest, callback);
    }

    /**
     * Goes to the abstract AdListener2 overload of loadRewardAd, not the AdRewardListener one
     * below; Java chooses the overload from the declared parameter type.
     */
    default void showInteractionAd(AdRequest adRequest, AdCallbacks.AdListener2 adListener2) {
        loadRewardAd(adRequest, adListener2);
    }

    /**
     * Likewise picks the abstract AdListener2 overload of showRewardAd.
     */
    default void requestInternalFullScreen(AdRequest adRequest, AdCallbacks.AdListener2 adListener2) {
        showRewardAd(adRequest, adListener2);
    }

    /**
     * This overload and the four reward aliases after it skip showAd and call closeNativeAd
     * directly, so a null listener reaches closeNativeAd here instead of loadRewardAd.
     */
    default void loadRewardAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener) {
        closeNativeAd(adRequest, adRewardListener);
    }

    default void showRewardAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener) {
        closeNativeAd(adRequest, adRewardListener);
    }

    default void showRewardVideo(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener) {
        closeNativeAd(adRequest, adRewardListener);
    }

    default void playRewardVideo(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener) {
        closeNativeAd(adRequest, adRewardListener);
    }

    default void requestRewardAd(AdRequest adRequest, AdCallbacks.AdRewardListener adRewardListener) {
        closeNativeAd(adRequest, adRewardListener);
    }

    /**
     * Banner requests are served by loadSplashAd, whose listener parameter is the BannerAdListener
     * type.
     */
    default void requestBannerAd(AdRequest adRequest, AdCallbacks.BannerAdListener bannerAdListener) {
        loadSplashAd(adRequest, bannerAdListener);
    }

    /**
     * Feed requests go to loadNativeExpressAd with the same listener.
     */
    default void requestFeedAd(AdRequest adRequest, AdCallbacks.FeedAdListener feedAdListener) {
        loadNativeExpressAd(adRequest, feedAdListener);
    }

    /**
     * The splash launched by an ad code, reported through InitCallback.
     */
    default void showVideoAd(Activity activity, String adCode, AdCallbacks.InitCallback callback) {
        // The activity serves as the Context, and the ad code travels in the appId position of
        // initAdNetwork.
        initAdNetwork(activity, adCode, callback);
    }

    default void loadAndShow(Activity activity, String adCode, AdCallbacks.InitCallback callback) {
        // Same forwarding as showVideoAd.
        initAdNetwork(activity, adCode, callback);
    }
}
