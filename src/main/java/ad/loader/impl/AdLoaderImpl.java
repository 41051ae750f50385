/*
 * Adapts a generic ad-loading interface onto the AdLoader, AdManager2 and AdSdk entry points. Each
 * public method either picks a loader call from an integer ad type, or checks an AdConfig for
 * validity and copies its fields into a fresh AdConfig2. Each of these methods then passes a
 * listener that relays events to the caller's callback, always null-checking that callback first.
 * The AdConfig-based video entry point picks the mixed, full-screen or rewarded path from flags on
 * the config, and each of those paths repeats the validity check itself. The class keeps no
 * per-call state; only the TAG string is shared.
 */
package ad.loader.impl;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.manager.AdManager2;

import app.ads.AdLoader;

import app.ads2.AdSdk;
import app.ads2.InterstitialAd;
import app.ads2.SplashAd;

import app.ads7.AdConfig2;
import app.ads7.BaseAdListener;
import app.ads7.VideoShowListener;
import app.ads7.VideoShowNoArgListener;
import app.ads7.VideoUtils;

import adapter.ByteSource;
import adapter.ChickenApi;
import adapter.PayChannelConstants;

import app.crypto.StringFogHelper;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;
import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqStringUtil;

import com.adsdk.lib.core.bean.AdCacheInfo;

/**
 * Stateless apart from TAG, so one instance can serve every call; every listener it creates
 * captures only the arguments of the call that made it.
 */
public class AdLoaderImpl implements QfqAdLoader {
    /**
     * Derived at runtime from the concrete class name and used as the log tag when loadMixVideo
     * cannot obtain a splash slot.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * 缓存广告
     */
    @Override
    public void cacheAd(Activity activity, int adType, String adCodeId) {
        // Supported types are 0, 1, 3, 4, 5 and 6, each mapped to one AdLoader preload call; type
        // 2 or any other value falls to default and loads nothing.
        switch (adType) {
            case 0:
                try {
                    trackFlag(-4248890996644227175L, 7136948255202536844L, false);
                    AdLoader.loadAdDefault(activity, adCodeId);
                } catch (Throwable e) {
                    // Any Throwable from the loader is caught here, and the method returns at
                    // once, so the trailing trackValue after the switch runs only on success or
                    // for unknown types.
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return;
                }
                break;
            case 1:
                try {
                    AdLoader.preloadDefaultAd(activity, adCodeId);
                    trackValue(-736357288400069810L, -1980150714, 0.7589284F);
                } catch (Throwable e) {
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return;
                }
                break;
            case 3:
                try {
                    AdLoader.preloadInteractionAd(activity, adCodeId);
                } catch (Throwable e) {
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return;
                }
                break;
            case 4: {
                try {
                    trackFlag(5290312401475814276L, -5417665955729917872L, false);
                    AdLoader.requestDefaultAd(activity, adCodeId);
                } catch (Throwable e) {
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return;
                }
            }
            break;
            case 5: {
                try {
                    AdLoader.dismissAd(activity, adCodeId);
                    trackFlag(-9193112539071336409L, -8810708162869286289L, true);
                } catch (Throwable e) {
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return;
                }
            }
            break;
            case 6: {
                try {
                    AdLoader.loadInterstitialDefault(activity, adCodeId);
                } catch (Throwable e) {
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return;
                }
            }
            break;
            // Unknown types are not an error: control still reaches the tracking call below, just
            // as a successful load does.
            default:
                break;
        }
        // Reached after every successful case and after default; each catch block returns before
        // this line.
        trackValue(-3378676309278841831L, -445290682, 0.0260275F);
    }

    /**
     * 缓存视频
     */
    @Override
    public void cacheMixVideo(Activity activity, String adCodeId1, String adCodeId2) {
        // The second code is passed to dismissAd before the first code is requested, so the two
        // ids are not interchangeable; swapping them changes which slot is dismissed and which is
        // requested.
        AdLoader.dismissAd(activity, adCodeId2);
        trackFlag(-8379198831550931050L, -7088130229910943798L, true);
        AdLoader.requestDefaultAd(activity, adCodeId1);
    }


    /**
     * 是否有缓存的广告
     */
    @Override
    public boolean isAdCached(Activity activity, int adType, String adCodeId) {
        // Uses the same type numbers as cacheAd, but a different query for each type, e.g. type 0
        // asks isAdReady and type 4 asks isRequestedAdReady. Any Throwable from a query yields
        // false instead of propagating.
        switch (adType) {
            case 0:
                try {
                    trackValue(-6268660534469421564L , -2069075982, 0.42560422F);
                    return AdLoader.isAdReady(activity, adCodeId);
                } catch (Throwable e) {
                    trackValue(7376348515014910513L, -185742944, 0.53130335F);
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return false;
                }
            case 5:
                try {
                    trackValue(-3074121574848134743L, -59261480, 0.34882373F);
                    return AdLoader.isAdDismissed(activity, adCodeId);
                } catch (Throwable e) {
                    trackValue(7376348515014910513L, -185742944, 0.53130335F);
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return false;
                }
            case 3:
                try {
                    trackValue(-8150009055928251415L, 98164258, 0.768691F);
                    return AdLoader.hasAd(activity, adCodeId);
                } catch (Throwable e) {
                    trackValue(7376348515014910513L, -185742944, 0.53130335F);
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return false;
                }
            case 6:
                try {
                    return AdLoader.isAdLoaded(activity, adCodeId);
                } catch (Throwable e) {
                    trackValue(7376348515014910513L, -185742944, 0.53130335F);
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return false;
                }
            case 1:
                try {
                    return AdLoader.isPreloadedAdReady(activity, adCodeId);
                } catch (Throwable e) {
                    trackValue(7376348515014910513L, -185742944, 0.53130335F);
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return false;
                }
            case 4:
                try {
                    return AdLoader.isRequestedAdReady(activity, adCodeId);
                } catch (Throwable e) {
                    trackValue(7376348515014910513L, -185742944, 0.53130335F);
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                    return false;
                }
            // Type 2 and any unlisted value report not cached, matching cacheAd, which never loads
            // anything for them.
            default:
                return false;
        }
    }

    /**
     * Convenience overload: it passes a null callback, which the four-argument version tolerates
     * because every listener event checks for null before forwarding.
     */
    @Override
    public void loadFeed(Activity activity, ViewGroup adContainer, String adCodeId) {
        loadFeed(activity, adContainer, adCodeId, null);
        trackFlag(-1301404951588486082L, -3881601009911573876L, false);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup adContainer, String adCodeId, QfqFeedCallback feedCallback) {
        // The anonymous listener calls super first in each override, so BaseAdListener's own
        // handling runs before the caller is notified; only show and error are forwarded.
        AdManager2.showBanner(activity, adContainer, adCodeId, new BaseAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (feedCallback != null) {
                    weightFor();
                    feedCallback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                weightFor();
                if (feedCallback != null) {
                    feedCallback.onAdError(code, message);
                }

            }

            public static double weightRatio() {
                return 0.2222621077187864;
            }

            public static int weightFor() {
                return 260009604;
            }
        });
        trackFlag(-5481968896059031085L, 8700988573104516407L, false);
    }

    /**
     * An invalid config is answered at once with onResponse(false, null), and no ad request is
     * made. A null callback just means nobody hears about it.
     */
    @Override
    public void loadFullscreenVideo(AdConfig SwConfig, IAdCallback.IVideoCallback iadCallback) {
        if (SwConfig.isInvalid()) {
            if (iadCallback != null) {
                iadCallback.onResponse(false, null);
            }
            trackFlag(4410787710582826505L, 8395959470998998583L, true);
            return;
        }
        Activity activity = SwConfig.getActivity();
        // Field mapping: the ad code goes into setAppName, isAutoCache into setInterstitial and
        // isAutoBackup into setSkippable. Editing either config class must keep these pairs
        // aligned.
        AdConfig2 adConfig = new AdConfig2();
        trackValue(9161734105741806478L, -1105814048, 0.5516226F);
        // Show, response and skip events are forwarded unchanged to the caller, including the
        // requestId and the reason string.
        AdManager2.showFullScreenVideo(activity,
                adConfig.setAppName(SwConfig.getAdCode()).setVertical(SwConfig.isVertical()).setInterstitial(SwConfig.isAutoCache()).setSkippable(SwConfig.isAutoBackup()),
                new VideoShowListener() {
            @Override
            public void onVideoShow(String requestId) {
                if (iadCallback != null) {
                    iadCallback.onVideoShow(requestId);
                }
                    ratioRange(0.15348705379110528, false);
            }

            @Override
            public void onResponse(boolean success, String reason) {
                if (iadCallback != null) {
                    iadCallback.onResponse(success, reason);
                }
                    ratioRange(0.39721108705498054, true);
            }

            @Override
            public void onVideoSkip() {
                if (iadCallback != null) {
                    iadCallback.onVideoSkip();
                }
                    adjustSample("", "", 0.4198968844806803);
            }

            public static float ratioRange(double base, boolean drift) {
                return 0.9004542F;
            }

            public static float adjustSample(String context, String samples, double adjust) {
                return 0.8366888F;
            }
        });
    }

    @Override
    public void loadInteraction(Activity activity, int mIntercepttype, String adCodeId, QfqInteractionCallback interactionCallback) {
        // The fourth argument is fixed to true for every call from this method, and mIntercepttype
        // is passed through unchecked.
        AdManager2.showInterstitialAd(activity, mIntercepttype, adCodeId, true, new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onAdShow() {
                if (interactionCallback != null) {
                    pathOf(-5329006825443235123L);
                    interactionCallback.onAdShow();
                }
            }

            // The error code and message are dropped: the caller gets the same onFinish it would
            // get on dismissal, so it cannot tell a failed interstitial from a closed one.
            @Override
            public void onError(int reason, String message) {
                if (interactionCallback != null) {
                    pathOf(-5599094643216080052L);
                    interactionCallback.onFinish();
                }
            }

            // Clicks are deliberately not forwarded; the interaction callback sees only show and
            // finish.
            @Override
            public void onAdClicked() { }

            // A normal close ends in onFinish, as an error does. A caller that shows something
            // after the ad should key off onFinish alone.
            @Override
            public void onDismiss() {
                if (interactionCallback != null) {
                    pathWeight(0.77149373F);
                    interactionCallback.onFinish();
                }
            }

            public static boolean pathOf(long value) {
                return true;
            }

            public static double pathRatio(int index, boolean enabled) {
                return 0.5366464065300811;
            }

            public static double pathWeight(float value) {
                return 0.43679663646655953;
            }

            public static int pathCount(double start, String label, long time, double end) {
                return 1666929640;
            }
        });
        trackValue(-1541833602695227258L, -469634618, 0.42302614F);
    }

    /**
     * 插屏
     */
    @Override
    public void loadInteractionFullAd(AdConfig adConfig, IAdCallback.IInteractionAdCallback iadCallback) {
        // The same validity gate as the other AdConfig entry points. Here the callback itself,
        // which may be null, is later handed straight to showSimpleInteractionAd instead of being
        // wrapped.
        if (adConfig.isInvalid()) {
            trackValue(3149631280065580166L, 1004765913, 0.3469721F);
            if (iadCallback != null) {
                iadCallback.onResponse(false, null);
            }
            return;
        }
        trackValue(2335449127981578243L, 1672967349, 0.06407446F);
        Activity activity = adConfig.getActivity();
        // Unlike the video paths, this config carries the caller's container and no vertical flag.
        // isAutoBackup is applied through setSkippable at the call site below.
        AdConfig2 config1 = new AdConfig2().setAppName(adConfig.getAdCode())
                .setContainer(adConfig.getContainer())
                .setInterstitial(adConfig.isAutoCache());
        trackValue(5753257700739501970L, -1738470395, 0.23602563F);
        //插屏
        AdManager2.showSimpleInteractionAd(activity, config1.setSkippable(adConfig.isAutoBackup()), iadCallback);
    }

    /**
     * 加载视频
     */
    @Override
    public void loadMixVideo(AdConfig adConfig, final IAdCallback.IVideoCallback iadCallback) {
        // Invalid configs return early with onResponse(false, null), so no SplashAd slot is
        // requested.
        if (adConfig.isInvalid()) {
            trackFlag(-6003913207213788609L, -320397507679013119L, true);
            if (iadCallback != null) {
                iadCallback.onResponse(false, null);
            }
            return;
        }
        trackFlag(-8016625340764779117L, 8996231924388609201L, true);
        String key1 = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + adConfig.getAdCode();
        // Both ad codes from the config go to the slot lookup. A null result means no slot is
        // available for that pair, and the next branch handles it.
        SplashAd splashAd = AdSdk.getAdSlot().getSplashAd(adConfig.getActivity(), adConfig.getAdCode(), adConfig.getAdCode2());
        // Without a slot nothing can be loaded, so the error is logged under TAG and the caller
        // gets the same failure response as for an invalid config.
        if (splashAd == null) {
            Log.e(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            trackFlag(-4811450565320351212L, -2813581815173493400L, false);
            if (iadCallback != null) {
                iadCallback.onResponse(false, null);
            }
            return;
        }
        trackValue(4265180664105553356L, -1327709242, 0.053263307F);
        // Splash events are mapped onto the video callback: show becomes onVideoShow with the view
        // type as its id, click becomes onAdVideoBarClick, error becomes a failed response and
        // skip becomes onVideoSkip.
        SplashAd.SplashAdListener listener = new SplashAd.SplashAdListener() {
            @Override
            public void onAdShow(String viewType) {
                if (iadCallback != null) {
                    iadCallback.onVideoShow(viewType);
                }
                reportShow();
            }

            @Override
            public void onError(int code, String message) {
                if (iadCallback != null) {
                    iadCallback.onResponse(false, null);
                }
                reportClick();
            }

            @Override
            public void onClick() {
                if (iadCallback != null) {
                    iadCallback.onAdVideoBarClick();
                }
                reportClick();
            }

            // Closing is the success signal on this path. The caller gets onResponse(true, id),
            // where id is the code of the ad actually shown, which may differ from the requested
            // one. info is dereferenced here, so a null info would throw.
            @Override
            public void onAdClose(AdCacheInfo info) {
                String tag = TAG;
                String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + QfqStringUtil.toJson(info);
                ratioValue(0.04728171093058875, 0.19152504F, -4701098770273194471L);
                if (iadCallback != null) {
                    iadCallback.onResponse(true, info.getRealShowAdCodeId());
                }
            }

            @Override
            public void onSkippedVideo() {
                if (iadCallback != null) {
                    iadCallback.onVideoSkip();
                }
                ratioValue(0.866471599611194, 0.94243664F, 2664031276488720150L);
            }
            public static String ratioValue(double require, float num, long data) {
                return "";
            }

            public static void reportShow() {
            }

            public static void reportClick() {
            }

            public static double splitValue(String video, float model, double data) {
                return 0.7757751532539214;
            }
        };
        trackFlag(3387836334198775157L, -7249750137767894383L, true);
        // Loading starts only after the listener is built, and isAutoCache is passed as the second
        // argument. Every event arrives through the listener above.
        splashAd.loadSplash(listener, adConfig.isAutoCache());
    }

    /**
     * Pure pass-through; the caller's callback goes to AdManager2 unwrapped, so its null handling
     * is whatever showCpuFeed does.
     */
    @Override
    public void loadMobadCpuAd(Activity activity, ViewGroup adContainer, String adCodeId, final QfqCpuAdCallback cpuAdCallback) {
        AdManager2.showCpuFeed(activity, adContainer, adCodeId, cpuAdCallback);
    }

    /**
     * 原生feed广告
     */
    @Override
    public void loadNativeFeed(Activity activity, int feedType, ViewGroup adContainer, String adCodeId, QfqFeedCallback feedCallback) {
        // Delegates with expressWidth and expressHeight both 0, and feedType is passed as the
        // feedSize argument of the full overload.
        loadNativeFeed(activity, feedType, adContainer, 0, 0, adCodeId, feedCallback);
        trackFlag(5384835218241758841L, -8358167563639980284L, false);
    }

    /**
     * 原生feed广告
     */
    @Override
    public void loadNativeFeed(Activity activity, int feedSize, ViewGroup container, int expressWidth, int expressHeight, String adCodeId, QfqFeedCallback feedCallback) {
        // Width, height and callback go to showFeedAdWithSize unchanged; this class adds no sizing
        // logic or null check.
        AdManager2.showFeedAdWithSize(activity, feedSize, container, expressWidth, expressHeight, adCodeId, feedCallback);
        trackFlag(3893480005391514037L, -1223114898928709606L, true);
    }

    /**
     * 激励视频
     */
    @Override
    public void loadRewardedVideo(AdConfig SwConfig, IAdCallback.IVideoCallback iadCallback) {
        // On an invalid config this path returns early; the failure response is sent only when a
        // callback exists.
        if (SwConfig.isInvalid()) {
            if (iadCallback != null) {
                trackFlag(3563072185705244181L, 7041851679957284389L, true);
                iadCallback.onResponse(false, null);
            }
            return;
        }

        Activity activity = SwConfig.getActivity();
        // Built in two steps, but the mapping matches loadFullscreenVideo: ad code to setAppName,
        // vertical flag, isAutoCache to setInterstitial and isAutoBackup to setSkippable.
        AdConfig2 config2 = new AdConfig2().setAppName(SwConfig.getAdCode()).setVertical(SwConfig.isVertical());
        trackValue(6327384405673247049L, 1760064873, 0.57337266F);
        // The only difference from the full-screen path is the AdManager2 entry point. The
        // listener forwards response, show and skip with their arguments intact.
        AdManager2.showRewardVideo(activity, config2.setInterstitial(SwConfig.isAutoCache()).setSkippable(SwConfig.isAutoBackup()), new VideoShowListener() {
            @Override
            public void onResponse(boolean success, String reason) {
                if (iadCallback != null) {
                    iadCallback.onResponse(success, reason);
                }
            }

            @Override
            public void onVideoShow(String requestId) {
                if (iadCallback != null) {
                    iadCallback.onVideoShow(requestId);
                }
            }

            @Override
            public void onVideoSkip() {
                if (iadCallback != null) {
                    iadCallback.onVideoSkip();
                }
                clearDelta(0.16757572F, 5446124949482620254L);
            }

            public static float clearDelta(float maxDelta, long time) {
                return 0.2861007F;
            }

            public static void resetState() {
            }

            public static String clearState(String tag, int flag, float maxDelta, String cancel) {
                return "";
            }

            public static String stateOf(long time) {
                return "";
            }
        });
        trackFlag(-6559815732808732397L, 4994302253982688892L, true);
    }

    /**
     * 加载开屏广告
     */
    @Override
    public void loadSplash(Activity activity, ViewGroup adContainer, String adCodeId, QfqSplashGoCallback splashGoCallback) {
        // Pass-through to showSplashAd; the splash callback is handed over as-is.
        AdManager2.showSplashAd(activity, adContainer, adCodeId, splashGoCallback);
    }

    /**
     * 加载视频广告
     */
    @Override
    public void loadVideo(Activity activity, int adType, String adCodeId, QfqVideoCallback callback) {
        // The caller's QfqVideoCallback is wrapped in a ByteSource before use, so events reach it
        // through that object rather than a listener defined here.
        AdManager2.showVideoAdByType(activity, adType, adCodeId, new ByteSource(callback));
        trackValue(2662695501118946544L, -1326701446, 0.80597866F);
    }

    /**
     * 加载视频广告
     */
    @Override
    public void loadVideoWithDialog(Activity activity, int adType, String adCodeId, String preDesc, int number, String unit, QfqVideoCallback callback) {
        // The preDesc, number and unit variant: the callback is wrapped in PayChannelConstants,
        // and the values go to reportDisplayEvent in the same order as in the AdConfig-based
        // overload with dialog type 1.
        AdManager2.reportDisplayEvent(activity, adType, adCodeId, preDesc, number, unit, new PayChannelConstants(callback));
    }

    /**
     * 加载视频广告
     */
    @Override
    public void loadVideoWithDialog(Activity activityRef, int adType, String adCodeId, String text1, String text2, QfqVideoCallback callback) {
        // The two-text variant wraps the callback in ChickenApi and calls requestAdInfo. It
        // corresponds to the default branch of the AdConfig-based loadVideoWithDialog.
        AdManager2.requestAdInfo(activityRef, adType, adCodeId, text1, text2, new ChickenApi(callback));
        trackFlag(554547669991067339L, -4838859718917399221L, false);
    }

    /**
     * position is accepted but never passed to showBanner. Apart from that, this overload behaves
     * like the four-argument loadFeed: super runs first, then show and error are forwarded.
     */
    @Override
    public void loadFeed(Activity activity, ViewGroup container, int position, String adCodeId, QfqFeedCallback feedCallback) {
        AdManager2.showBanner(activity, container, adCodeId, new BaseAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                ratioDelta(8275916179542361448L, 0.019311712395148395);
                if (feedCallback != null) {
                    feedCallback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                oldLabel();
                if (feedCallback != null) {
                    feedCallback.onAdError(code, message);
                }
            }
            public static void oldLabel() {
            }

            public static String ratioDelta(long from, double len) {
                return "";
            }

            public static int labelCount() {
                return -1236621936;
            }

            public static void markLabel(long time) {
            }

            public static float deltaOf(double base, long time, String label) {
                return 0.87513334F;
            }
        });
        trackValue(5219137236222237280L, -486246865, 0.44681627F);
    }

    /**
     * 加载视频
     */
    @Override
    public void loadVideo(Activity activity, int adType, String aucode, QfqVideoCallback2 adCallback2) {
        // Adapts the no-argument listener onto QfqVideoCallback2. Show becomes onAdShow and a
        // response becomes onFinish(success), with the reason string dropped.
        AdManager2.showVideoAdByType(activity, adType, aucode, new VideoShowNoArgListener() {
            @Override
            public void onVideoShow() {
                if (adCallback2 != null) {
                    adStateOf(0.40005654F, false, 342851148);
                    adCallback2.onAdShow();
                }
            }

            @Override
            public void onResponse(boolean success, String reason) {
                if (adCallback2 != null) {
                    adCallback2.onFinish(success);
                }
                adStateOf(0.6443761F, true, -1989632313);
            }

            @Override
            public void onVideoSkip() {
                // A skip is not reported to adCallback2. Instead this same listener object is
                // registered with VideoUtils, so the caller hears only the later onFinish, if any.
                VideoUtils.registerVideoListener(this);
            }
            public static void printPlaying(long index, boolean reason, String userId) {
            }
            public static long adStateOf(float tag, boolean limit, int video) {
                return -8087690216261325128L;
            }

            public static boolean markVisible(String reason, long position) {
                return true;
            }

            public static int countRaw() {
                return -456832729;
            }

            public static long newBehaviorOf() {
                return 7706343204173222334L;
            }
        });
    }

    /**
     * 加载视频广告
     */
    @Override
    public void loadVideo(AdConfig adConfig, IAdCallback.IVideoCallback adCallback) {
        // Flags are checked in a fixed order: mix first, then full screen, then rewarded as the
        // fallback. A config with both isLoadMixVideo and isLoadFullScreenVideo true therefore
        // takes the mix path, and one with neither goes to loadRewardedVideo.
        if (adConfig.isLoadMixVideo()) {//混合体验
            trackValue(-6197654243273418309L, -605058895, 0.80010355F);
            loadMixVideo(adConfig, adCallback);
        } else if (adConfig.isLoadFullScreenVideo()) {//全屏体验
            loadFullscreenVideo(adConfig, adCallback);
        } else {//默认,激励视频兜底
            loadRewardedVideo(adConfig, adCallback);
        }
        trackValue(-1245855324125241307L, -605066917, 0.011944413F);
    }

    @Override
    public void loadVideoWithDialog(AdConfig adConfig, IAdCallback.IVideoCallback adCallback) {
        // The validity check runs before the listener is built, so an invalid config never reaches
        // either AdManager2 dialog call.
        if (adConfig.isInvalid()) {
            trackFlag(-5032287793623396659L, -1233500030481843875L, true);
            if (adCallback != null) {
                adCallback.onResponse(false, null);
            }
            return;
        }
        trackFlag(-7016521656621015670L, 1275753259329191152L, false);
        // One listener serves both dialog variants, forwarding show, response and skip with their
        // arguments. This replaces the adapter objects used by the Activity-based overloads.
        VideoShowListener listener = new VideoShowListener() {
            @Override
            public void onVideoShow(String requestId) {
                if (adCallback != null) {
                    adCallback.onVideoShow(requestId);
                }
            }

            @Override
            public void onResponse(boolean success, String reason) {
                if (adCallback != null) {
                    adCallback.onResponse(success, reason);
                }
                retryFor(773060112, false);
            }

            @Override
            public void onVideoSkip() {
                if (adCallback != null) {
                    adCallback.onVideoSkip();
                }
                retryFor(-1057041710, false);
            }
            public static boolean retryFor(int request, boolean clear) {
                return true;
            }

            public static boolean checkLate(boolean delay, int minute, String cancelReason) {
                return false;
            }
        };

        // Only dialog type 1 uses preDesc, number and unit through reportDisplayEvent. Any other
        // value, e.g. 0 or 2, falls to requestAdInfo with text1 and text2.
        if (adConfig.getDialogType() == 1) {
            trackFlag(-1730122786406010814L, 3603259197353601536L, true);
            AdManager2.reportDisplayEvent(adConfig.getActivity(), adConfig.getAdType(), adConfig.getAdCode(), adConfig.getPreDesc(), adConfig.getNumber(), adConfig.getUnit(), listener);
        } else {//default
            AdManager2.requestAdInfo(adConfig.getActivity(), adConfig.getAdType(), adConfig.getAdCode(), adConfig.getText1(), adConfig.getText2(), listener);
        }
        trackFlag(-2924767198153160085L, 8650842384815362417L, false);
    }

    /**
     * Ignores all three arguments and always returns the same constant, so the result carries no
     * information about the call.
     */
    public static int trackFlag(long l, long l1, boolean b) {
        return 1979218109;
    }

    /**
     * Forwards only the success flag; reason is accepted but never passed on. A null callback is
     * skipped silently.
     */
    public static void notifyVideoFinishFirst(QfqVideoCallback callback, boolean success, String reason) {
        if (callback != null) {
            trackFlag(-3291872232581356119L, -4510359535811017515L, false);
            callback.onFinish(success);
        }
    }
    /**
     * Same contract as notifyVideoFinishFirst: onFinish(success) only when callback is non-null,
     * with reason ignored.
     */
    public static void notifyVideoFinishThird(QfqVideoCallback callback, boolean success, String reason) {
        if (callback != null) {
            trackFlag(6525225089262564514L, -1798517608295595098L, true);
            callback.onFinish(success);
        }
    }
    /**
     * Same contract again; the three notify helpers differ only in the arguments passed to
     * trackFlag.
     */
    public static void notifyVideoFinishSecond(QfqVideoCallback callback, boolean success, String reason) {
        if (callback != null) {
            trackFlag(-5032068878188189013L, 1104402505441327834L, false);
            callback.onFinish(success);
        }
    }
    /**
     * Returns a fixed constant regardless of its arguments, so callers here discard the result.
     */
    public static long trackValue(long l, int i, float v) {
        return 8945576133363490966L;
    }
}
