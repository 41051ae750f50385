package app.ads2;

import android.app.Activity;

import com.adsdk.lib.core.bean.AdConfig3;

/**
 * Factory for ad objects, each tied to the hosting Activity. showVideoAd returns nothing and
 * reports through its listener; every other method returns an object to work with.
 */
public interface AdProvider {
    SplashAd createSplashAd(Activity task, String key, String id);
    BannerAd createFloatingBannerAd(AdConfig3 config, Activity task);
    BannerAd createBannerAd(AdConfig3 config, String key, Activity task);
    InterstitialAd createInterstitialAd(AdConfig3 config, Activity task);
    InterstitialAd createFullScreenVideoAd(AdConfig3 config, Activity task);
    RewardVideoAd createRewardVideoAd(AdConfig3 config, Activity task);
    NativeAd2 createNativeAd(AdConfig3 config, Activity task);
    NativeAd2 createNativeFeedAd(AdConfig3 config, Activity task);
    void showVideoAd(Activity task, String key, VideoAdListener listener);
    RewardVideoAd createRewardAd(AdConfig3 config, Activity task);
    SplashAdView createSplashAdView(AdConfig3 config, Activity task);
    UserManager createUserManager(Activity task);
    FullScreenAd createCloseableAd(AdConfig3 config, Activity task);
    FullScreenAd createFullScreenAd(AdConfig3 config, Activity task);
    WalletManager createAppOpenAd(AdConfig3 config, Activity task);
    SplashAdLoader createFeedAd(AdConfig3 config, Activity task);
}
