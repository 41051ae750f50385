/*
 * Resolves an AdInfo for a config and an ad kind, then wraps it in the adapter built for that
 * kind. The single Slot routes most AdProvider calls to these statics. createSplashAd and
 * showVideoAd build their own AdConfig3 from a key and drive a reward video, turning its callbacks
 * into splash or video events. A null at any step means no ad, so callers must check each result.
 */
package app.ads4;

import android.app.Activity;

import ad.adapter.AdLauncher;
import ad.adapter.BannerAdPresenter;
import ad.adapter.CallbackDefaults;
import ad.adapter.CsjSplashAdapter;
import ad.adapter.FeedAdAdapter;
import ad.adapter.FeedAdAdapter2;
import ad.adapter.InterstitialAdAdapter;
import ad.adapter.RewardVideoAdapter;
import ad.adapter.SplashAdAdapter;
import ad.adapter.SplashAdView;
import app.ads2.AdProvider;
import app.ads2.BannerAd;
import app.ads2.DialogAd;
import app.ads2.FullScreenAd;
import app.ads2.InterstitialAd;
import app.ads2.NativeAd2;
import app.ads2.NativeAdBinder;
import app.ads2.RewardVideoAd;
import app.ads2.SplashAd;
import app.ads2.SplashAdLoader;
import app.ads2.UserManager;
import app.ads2.VideoAdListener;
import app.ads2.WalletManager;
import app.ads6.ScanFeatureManager;
import com.adsdk.lib.core.bean.AdCacheInfo;
import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;

/**
 * Makes the ad objects (AdSdk.getAdSlot()): for an ad code and kind it asks the ad config for the network
 * and its ad id (ScanFeatureManager.loadAd) and builds that network's adapter. No entry in the config, or no
 * activity: no ad (null). Kinds: 0 feed, 1 splash, 2 banner, 3 interstitial, 4 reward video, 5 full-screen
 * video, 7 full-screen interstitial. The splash goes to Huawei or vivo where the config names those
 * networks, to the GroMore mediation otherwise; every other kind goes to the mediation.
 */
public class AdFactory {
    /**
     * These are compared with AdInfo.getChannel() in splash(). Any other channel, null included,
     * falls through to CsjSplashAdapter.
     */
    public static final String CHANNEL_HUAWEI = "hw";
    public static final String CHANNEL_VIVO = "vivo";
    /**
     * Slot has no fields, so this one instance is shared by every caller of getInstance.
     */
    private static final Slot SLOT = new Slot();

    /** The AdProvider that AdSdk.getAdSlot() hands out. */
    public static AdProvider getInstance() {
        return SLOT;
    }

    /**
     * Returns null when the config or activity is null, when the lookup finds nothing, or when its
     * ad id is null or empty. Every create method turns that null into no ad. For example, an
     * entry whose ad id is "" is treated the same as no entry.
     */
    private static AdInfo pick(AdConfig3 config, Activity activity, int type) {
        if (config == null || activity == null) {
            return null;
        }
        AdInfo info = ScanFeatureManager.loadAd(config.getAdCode(), type);
        if (info == null || info.getAdId() == null || info.getAdId().isEmpty()) {
            return null;
        }
        return info;
    }

    private static BannerAd splash(AdConfig3 config, AdInfo info, Activity activity) {
        // A null info, meaning pick found nothing, gives no banner.
        if (info == null) {
            return null;
        }
        // The constant is the receiver of equals, so a null channel does not throw and reaches the
        // default adapter.
        if (CHANNEL_HUAWEI.equals(info.getChannel())) {
            return new SplashAdAdapter(config, info, activity);
        }
        if (CHANNEL_VIVO.equals(info.getChannel())) {
            return new SplashAdView(config, info, activity);
        }
        return new CsjSplashAdapter(config, info, activity);
    }

    public static SplashAdLoader createSplash(AdConfig3 config, Activity activity) {
        // Asks for kind 7. The anonymous override makes this loader report slot type 7, while
        // createFullScreen builds the same CallbackDefaults for kind 5 without the override.
        AdInfo info = pick(config, activity, 7);
        return info == null ? null : new CallbackDefaults(config, info, activity, false) {
            @Override
            public int getSlotType() {
                return 7;
            }
        };
    }

    public static FullScreenAd createFullScreen(AdConfig3 config, Activity activity) {
        // Kind 5 uses the same adapter as createSplash, keeping the adapter's own slot type.
        AdInfo info = pick(config, activity, 5);
        return info == null ? null : new CallbackDefaults(config, info, activity, false);
    }

    public static InterstitialAd createInterstitial(AdConfig3 config, Activity activity) {
        AdInfo info = pick(config, activity, 3);
        return info == null ? null : new InterstitialAdAdapter(config, info, activity);
    }

    public static NativeAdBinder createNativeBinder(AdConfig3 config, Activity activity) {
        // Kind 0 is shared with createNativeAd. The two differ only in the adapter: FeedAdAdapter
        // here, FeedAdAdapter2 there.
        AdInfo info = pick(config, activity, 0);
        return info == null ? null : new FeedAdAdapter(config, info, activity);
    }

    public static RewardVideoAd createRewardVideo(AdConfig3 config, Activity activity) {
        AdInfo info = pick(config, activity, 4);
        return info == null ? null : new RewardVideoAdapter(config, info, activity);
    }

    public static NativeAd2 createNativeAd(AdConfig3 config, Activity activity) {
        AdInfo info = pick(config, activity, 0);
        return info == null ? null : new FeedAdAdapter2(config, info, activity);
    }

    /** The pop-up ad (a picture pop-up with a code). */
    public static app.ads2.PopupAd createPopup() {
        // Needs no config or activity, so it never returns null.
        return new ad.adapter.RandomCodeSession();
    }

    /** The dialog ad (reward dialog with a video behind its button). */
    public static DialogAd createDialog() {
        // Needs no config or activity, so it never returns null.
        return new AdLauncher();
    }

    /** The AdProvider: each member builds through the statics above. */
    static final class Slot implements AdProvider {
        /**
         * The splash is served by a reward video. The config is built from the key alone with a
         * 1080 by 1920 accepted size. When no video resolves for the key, there is no splash at
         * all.
         */
        @Override
        public SplashAd createSplashAd(Activity task, String key, String id) {
            AdConfig3 config = new AdConfig3.Builder().adCode(key).adViewAcceptedSize(1080, 1920).build();
            RewardVideoAd video = AdFactory.createRewardVideo(config, task);
            if (video == null) {
                return null;
            }
            return new SplashAd() {
                @Override
                public void loadSplash(SplashAdListener listener, boolean isCache) {
                    // loadSplash shows the video at once and maps its callbacks onto the splash
                    // listener.
                    video.showRewardVideo(new RewardVideoAd.RewardVideoAdListener() {
                        @Override
                        public void onAdLoaded(String flag) {
                            // A loaded video closes the splash. For key "home" and flag "x1", the
                            // listener gets cache code "home", cache and show type 4, and real ad
                            // code "x1".
                            AdCacheInfo info = new AdCacheInfo();
                            info.setCacheAdCode(key);
                            info.setCacheAdType(4);
                            info.setShowAdType(4);
                            info.setRealShowAdCodeId(flag);
                            listener.onAdClose(info);
                        }

                        @Override
                        public void onError(int code, String message) {
                            // onError and onAdFailed both reach the listener's onError with the
                            // same code and message.
                            listener.onError(code, message);
                        }

                        @Override
                        public void onAdShow(String adInfo) {
                            listener.onAdShow(adInfo);
                        }

                        @Override
                        public void onAdFailed(int code, String message) {
                            listener.onError(code, message);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            listener.onClick();
                        }

                        @Override
                        public void onSkippedVideo() {
                            listener.onSkippedVideo();
                        }

                        // Reward, download and install events have no splash counterpart and are
                        // dropped.
                        @Override
                        public void onRewardVerify() {
                        }

                        @Override
                        public void onDownloadFinished() {
                        }

                        @Override
                        public void onInstalled() {
                        }
                    }, isCache);
                }

                @Override
                public void showSplash(SplashAdListener listener) {
                    // Showing means loading without the cache.
                    loadSplash(listener, false);
                }
            };
        }

        @Override
        public BannerAd createFloatingBannerAd(AdConfig3 config, Activity task) {
            // A floating banner asks pick for kind 1, then goes through the channel routing in
            // splash().
            return splash(config, pick(config, task, 1), task);
        }

        @Override
        public BannerAd createBannerAd(AdConfig3 config, String key, Activity task) {
            // A missing key, config or activity falls back to the floating banner path. That path
            // still returns null when the config or activity is null.
            if (key == null || key.isEmpty() || config == null || task == null) {
                return createFloatingBannerAd(config, task);
            }
            // With a key, the key itself becomes the ad id. The kind-1 lookup only lends its
            // channel, so a missing entry still builds an ad, with a null channel that splash()
            // sends to CsjSplashAdapter.
            AdInfo picked = ScanFeatureManager.loadAd(config.getAdCode(), 1);
            return splash(config, new AdInfo(key, picked == null ? null : picked.getChannel(), 1), task);
        }

        @Override
        public InterstitialAd createInterstitialAd(AdConfig3 config, Activity task) {
            return AdFactory.createInterstitial(config, task);
        }

        @Override
        public InterstitialAd createFullScreenVideoAd(AdConfig3 config, Activity task) {
            // A full-screen video is built as a kind-3 interstitial, the same as
            // createInterstitialAd.
            return AdFactory.createInterstitial(config, task);
        }

        @Override
        public RewardVideoAd createRewardVideoAd(AdConfig3 config, Activity task) {
            return AdFactory.createRewardVideo(config, task);
        }

        @Override
        public NativeAd2 createNativeAd(AdConfig3 config, Activity task) {
            return AdFactory.createNativeAd(config, task);
        }

        @Override
        public NativeAd2 createNativeFeedAd(AdConfig3 config, Activity task) {
            return AdFactory.createNativeAd(config, task);
        }

        @Override
        public void showVideoAd(Activity task, String key, VideoAdListener listener) {
            // This is the same key-only config as createSplashAd, so the key alone decides whether
            // a video resolves.
            AdConfig3 config = new AdConfig3.Builder().adCode(key).adViewAcceptedSize(1080, 1920).build();
            RewardVideoAd video = AdFactory.createRewardVideo(config, task);
            if (video == null) {
                // Without a video the listener hears an error at once. A null listener is accepted
                // here and in every callback below.
                if (listener != null) {
                    listener.onVideoError();
                }
                return;
            }
            video.showRewardVideo(new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdLoaded(String flag) {
                    // A loaded video counts as a completed one.
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (listener != null) {
                        listener.onVideoError();
                    }
                }

                @Override
                public void onAdShow(String adInfo) {
                    if (listener != null) {
                        listener.onVideoShow();
                    }
                }

                @Override
                public void onAdFailed(int code, String message) {
                    if (listener != null) {
                        listener.onVideoError();
                    }
                }

                // Click, skip, reward, download and install events are not passed on.
                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onRewardVerify() {
                }

                @Override
                public void onDownloadFinished() {
                }

                @Override
                public void onInstalled() {
                }
            }, false);
        }

        @Override
        public RewardVideoAd createRewardAd(AdConfig3 config, Activity task) {
            return AdFactory.createRewardVideo(config, task);
        }

        @Override
        public app.ads2.SplashAdView createSplashAdView(AdConfig3 config, Activity task) {
            // Asks pick for kind 2 and presents it with BannerAdPresenter.
            AdInfo info = pick(config, task, 2);
            return info == null ? null : new BannerAdPresenter(config, info, task);
        }

        @Override
        public UserManager createUserManager(Activity task) {
            // A new AdManager2 is made on each call from the activity alone, with no config
            // lookup.
            return new ad.adapter.AdManager2(task);
        }

        @Override
        public FullScreenAd createCloseableAd(AdConfig3 config, Activity task) {
            return AdFactory.createFullScreen(config, task);
        }

        @Override
        public FullScreenAd createFullScreenAd(AdConfig3 config, Activity task) {
            return AdFactory.createFullScreen(config, task);
        }

        @Override
        public WalletManager createAppOpenAd(AdConfig3 config, Activity task) {
            // Returns null whatever the arguments.
            return null;
        }

        @Override
        public SplashAdLoader createFeedAd(AdConfig3 config, Activity task) {
            // createFeedAd hands out the kind-7 loader built by createSplash.
            return AdFactory.createSplash(config, task);
        }

        @Override
        public NativeAdBinder createNativeAdBinder(AdConfig3 config, Activity task) {
            return AdFactory.createNativeBinder(config, task);
        }
    }
}
