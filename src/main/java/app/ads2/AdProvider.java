/*
 * Factory contract that builds each kind of ad object for an Activity, mostly from an AdConfig3,
 * and also supplies a user manager and a direct video show reported to a VideoAdListener. Each
 * default method forwards to exactly one abstract factory. Overriding that factory therefore
 * changes every alias that reaches it, while overriding an alias changes only that name.
 */
package app.ads2;

import android.app.Activity;

import com.adsdk.lib.core.bean.AdConfig3;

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
    NativeAdBinder createNativeAdBinder(AdConfig3 config, Activity task);

    // The callers' names for the members above.

    default SplashAdView createSplashView(AdConfig3 config, Activity task) {
        return createSplashAdView(config, task);
    }

    default SplashAdView createAdInstance(AdConfig3 config, Activity task) {
        return createSplashAdView(config, task);
    }

    /**
     * Builds through createFeedAd, the factory that returns a SplashAdLoader.
     */
    default SplashAdLoader createSplashLoader(AdConfig3 config, Activity task) {
        return createFeedAd(config, task);
    }

    /**
     * Both native aliases below reach createNativeFeedAd, not createNativeAd.
     */
    default NativeAd2 createNativeAdPreferred(AdConfig3 config, Activity task) {
        return createNativeFeedAd(config, task);
    }

    default NativeAd2 getPreloadedNativeAd(AdConfig3 config, Activity task) {
        return createNativeFeedAd(config, task);
    }

    default RewardVideoAd createRewardVideo(AdConfig3 config, Activity task) {
        return createRewardVideoAd(config, task);
    }

    /**
     * This alias and getPreloadedRewardVideoAd reach createRewardAd, while createRewardVideo above
     * reaches createRewardVideoAd; implementations may build these two differently.
     */
    default RewardVideoAd createRewardVideoPreferred(AdConfig3 config, Activity task) {
        return createRewardAd(config, task);
    }

    default RewardVideoAd getPreloadedRewardVideoAd(AdConfig3 config, Activity task) {
        return createRewardAd(config, task);
    }

    /**
     * Both full-screen aliases reach createCloseableAd, not createFullScreenAd.
     */
    default FullScreenAd createFullScreenAdDefault(AdConfig3 config, Activity task) {
        return createCloseableAd(config, task);
    }

    default FullScreenAd loadFullScreenAd(AdConfig3 config, Activity task) {
        return createCloseableAd(config, task);
    }

    default InterstitialAd getInterstitial(AdConfig3 config, Activity task) {
        return createInterstitialAd(config, task);
    }

    /**
     * Unlike getInterstitial, this alias builds through createFullScreenVideoAd.
     */
    default InterstitialAd getPreloadedInterstitial(AdConfig3 config, Activity task) {
        return createFullScreenVideoAd(config, task);
    }

    default BannerAd createBanner(AdConfig3 config, Activity task) {
        return createFloatingBannerAd(config, task);
    }

    /**
     * Overloads the three-argument createBannerAd; without a key it builds a floating banner, as
     * createBanner does.
     */
    default BannerAd createBannerAd(AdConfig3 config, Activity task) {
        return createFloatingBannerAd(config, task);
    }

    /**
     * Both keyed aliases pass the key on to the three-argument createBannerAd.
     */
    default BannerAd createBannerById(AdConfig3 config, String key, Activity task) {
        return createBannerAd(config, key, task);
    }

    default BannerAd createBannerWithContainer(AdConfig3 config, String key, Activity task) {
        return createBannerAd(config, key, task);
    }

    default SplashAd getSplashAd(Activity task, String key, String id) {
        return createSplashAd(task, key, id);
    }
}
