/*
 * Shows advertisements of several formats (splash, full-screen and reward video, interstitial,
 * native feed, banner, content feed and popup dialogs) through static entry points. Each entry
 * point turns an AdConfig2 or a bare ad code into an AdConfig3, asks AdSdk.getAdSlot() for a
 * matching ad object, and shows it with an anonymous listener that translates its events into the
 * caller's callback. Most public methods are thin wrappers that fill in default sizes, flags or
 * types and funnel into a few workers: loadFeedAd, loadBannerAd, showRewardVideo,
 * showFullScreenVideo, showInteractionAd and showDialogAd. Several workers retry by calling
 * themselves again from their error callback while config.isSkippable() holds. Three static maps
 * are shared: popup ads cached per activity class and ad code, LogSink callbacks waiting for a
 * popup result, and activity class names that already carry a destroy observer; on a
 * ComponentActivity, ON_DESTROY observers destroy ad views and evict cached popups.
 */
package app.ads.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.ads.DimenUtils;
import app.ads.ScreenCaptureGuard;

import app.ads2.AdSdk;
import app.ads2.BannerAd;
import app.ads2.DialogAd;
import app.ads2.FullScreenAd;
import app.ads2.InterstitialAd;
import app.ads2.NativeAd2;
import app.ads2.NativeAdBinder;
import app.ads2.PopupAd;
import app.ads2.RewardVideoAd;
import app.ads2.SplashAdLoader;
import app.ads2.SplashAdView;

import app.ads5.AdHelper;

import app.ads6.ScanFeatureManager;

import app.ads7.AbstractAdListener;
import app.ads7.AdConfig2;
import app.ads7.BaseAdListener;
import app.ads7.BaseFeedListener;
import app.ads7.BaseRewardListener;
import app.ads7.DensityUtil;
import app.ads7.ForwardingAdListener;
import app.ads7.LogSink;
import app.ads7.ReportBuilder;
import app.ads7.VideoListener;
import app.ads7.VideoShowListener;
import app.ads7.VideoShowNoArgListener;

import com.adsdk.lib.core.bean.AdConfig3;

import app.checkin2.SessionManager;

import app.crypto.StringFogHelper;

import vch.qqf.common.ad.listen.IAdCallback;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * 广告管理器
 */
public class AdManager2 {

    /**
     * Shared log tag, used by the Log.e calls in showFullScreenVideo and exposed through
     * getLogTag.
     */
    private static final String logTag = "";

    /**
     * Popup ads reused per screen, keyed by the activity's fully qualified class name immediately
     * followed by the ad code, so repeated calls with one ad code in the same activity class reuse
     * one PopupAd. Entries are added only for non-empty ad codes. They are dismissed and evicted
     * by the ON_DESTROY observer registered in showDialogAd, which matches keys by the class-name
     * prefix.
     */
    private static Map<String, PopupAd> dialogCache = new HashMap<>();
    /**
     * LogSink callbacks waiting for a popup outcome, keyed by the ad code followed by the decimal
     * hash of the popup content. A sink is stored only if its key is absent, so the first sink
     * registered for a key wins. It is removed after its single log call from onPopupEvent or
     * onDialogClose.
     */
    private static Map<String, LogSink> callbackCache = new HashMap<>();
    static {
        String key = "";
        recordTrace(key);
    }


    /**
     * Activity class names that already carry the dialog-cache cleanup observer; the values carry
     * no meaning and only key presence is checked. Because the key is the class name, a second
     * live instance of the same activity class gets no observer of its own, and the entry is
     * cleared when the observed instance is destroyed.
     */
    private static Map<String, String> activityRegistry = new HashMap<>();

    /**
     * Unpacks a ReportBuilder into showDialogAd: getMode() becomes the popup type and toString()
     * becomes the popup content. The content's hashCode also forms part of the LogSink key, so two
     * builders that render the same text for the same ad code compete for one pending sink slot.
     */
    public static void showAdWithParams(Activity activity, String adCode, ReportBuilder builder, LogSink logSink) {
        showDialogAd(activity, adCode,builder.getMode(), builder.toString(), logSink);
    }

    /**
     * Loads an ad through the slot's splash loader and reports the load outcome as a response.
     * onAdLoaded maps to onResponse(true, message), while a null activity or config, a null loader
     * or onError all map to onResponse(false, null). Show, click and skip events are forwarded as
     * they arrive, and every callback call tolerates a null adCallback.
     */
    public static void showSimpleInteractionAd(Activity activity, AdConfig2 config, IAdCallback.IInteractionAdCallback adCallback) {
        if (activity == null || config == null) {
            String key = "";
            recordTrace(key);
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            if (adCallback != null) {
                adCallback.onResponse(false, null);
            }
            return;
        }

        String key = "";
        recordTrace(key);
        // The AdConfig2 app name serves as the ad code for each AdConfig2-based request in this
        // class.
        String adCode = config.getAppName();
        String logMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + adCode;

        AdConfig3.Builder builder = new AdConfig3.Builder()
                .adCode(adCode);
        key = "";
        recordTrace(key);
        // Requests a fixed 1080 by 1920 accepted size regardless of the activity's real screen
        // size, and attaches AdHelper's device token as the user id.
        AdConfig3 activationConfig = builder
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getDeviceToken())
                .build();

        SplashAdLoader splashLoader = AdSdk.getAdSlot().createSplashLoader(activationConfig, activity);
        key = "";
        recordTrace(key);
        // A null loader means the slot produced none for this config; the caller learns of it
        // synchronously as a failed response, before any listener exists.
        if (splashLoader == null) {
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            if (adCallback != null) {
                adCallback.onResponse(false, null);
            }
            return;
        }

        key = "";
        recordTrace(key);
        SplashAdLoader.SplashListener listener = new SplashAdLoader.SplashListener() {
            @Override
            public void onAdShow(String message) {
                getLogTag();
                String showMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + adCode;
                trackShow(0.86428183f);
                if (adCallback != null) {
                    adCallback.onAdShow(message);
                }
            }

            @Override
            public void onAdClicked() {
                if (adCallback != null) {
                    boolean isClicked = checkClicked();
                    adCallback.onAdClicked();
                }
            }

            // Load errors are not retried here and have no separate error callback. They surface
            // only as onResponse(false, null), so the caller never receives the code or message.
            @Override
            public void onError(int code, String message) {
                getLogTag();
                String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), code, message);
                boolean isClicked = checkClicked();
                if (adCallback != null) {
                    adCallback.onResponse(false, null);
                }
            }

            @Override
            public void onSkip() {
                if (adCallback != null) {
                    boolean isClicked = checkClicked();
                    adCallback.onSkip();
                }
            }

            // Success is reported at load time with the loader's message, not when the ad is
            // shown; onAdShow arrives separately.
            @Override
            public void onAdLoaded(String message) {
                getLogTag();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                boolean isClicked = checkClicked();
                if (adCallback != null) {
                    adCallback.onResponse(true, message);
                }
            }

            public static boolean checkClicked() {
                return false;
            }

            public static String formatTag(float ratio, float scale, boolean flag, long seed) {
                return "";
            }
    
            public static long trackShow(float ratio) {
                return 4646526675506369830L;
            }
        };

        key = "";
        recordTrace(key);
        // Starts loading. config.isInterstitial() is passed through unchanged as the loader's
        // second argument, and each later outcome arrives through the listener above.
        splashLoader.loadAd(listener, config.isInterstitial());
    }

    /**
     * Shows a full-screen video: orientation follows isVertical(), and isPreloaded() chooses
     * between taking a preloaded ad and creating a new one. Success is reported only when the ad
     * closes, as onResponse(true, message). Missing inputs, a null ad or a final error report
     * onResponse(false, null). On error with isSkippable() true, the method resets config and
     * calls itself again, so retries continue for as long as isSkippable() stays true after
     * reset().
     */
    public static void showFullScreenVideo(Activity activity, AdConfig2 config, VideoListener videoListener) {
        if (activity == null || config == null) {
            String key = "";
            recordTrace(key);
            Log.e(logTag, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            if (videoListener != null) {
                videoListener.onResponse(false, null);
            }
            key = "";
            recordTrace(key);
            return;
        }

        String adCode = config.getAppName();
        String tag = logTag;
        String logMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + adCode;
        AdConfig3.Builder builder = new AdConfig3.Builder()
                .adCode(adCode);
        String key = "";
        recordTrace(key);
        AdConfig3 fullScreenVideoConfig = builder
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getDeviceToken())
                .orientation(config.isVertical() ? AdConfig3.VIDEO_ORIENTATION_VERTICAL : AdConfig3.VIDEO_ORIENTATION_HORIZONTAL)
                .build();
        FullScreenAd fullScreenAd = null;
        // isPreloaded() picks loadFullScreenAd, otherwise createFullScreenAd; both take the same
        // built config, and a null result from either is handled just below.
        if (config.isPreloaded()) {
            key = "";
            recordTrace(key);
            fullScreenAd = AdSdk.getAdSlot().loadFullScreenAd(fullScreenVideoConfig, activity);
        } else {
            fullScreenAd = AdSdk.getAdSlot().createFullScreenAd(fullScreenVideoConfig, activity);
        }
        if (fullScreenAd == null) {
            key = "";
            recordTrace(key);
            Log.e(tag, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            if (videoListener != null) {
                videoListener.onResponse(false, null);
            }
            key = "";
            recordTrace(key);
            return;
        }
        fullScreenAd.showFullScreen(new AbstractAdListener() {
            @Override
            public void onAdShow(String message) {
                super.onAdShow(message);
                markShown();
                if (videoListener != null) {
                    // The no-argument interface is checked first, so a listener implementing both
                    // show interfaces receives only onVideoShow(). A plain VideoListener gets no
                    // show notification at all.
                    if (videoListener instanceof VideoShowNoArgListener) {
                        ((VideoShowNoArgListener) videoListener).onVideoShow();


                    } else if (videoListener instanceof VideoShowListener) {
                    showCode();
                                                    ((VideoShowListener) videoListener).onVideoShow(message);
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                videoBarScale(-2155708355142103366L, -1828467618, "");
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                errorCode();
                // Retry path: reset() mutates the same config object the caller passed, so the
                // caller sees the changed config afterwards. The recursive call reuses the same
                // listener, which hears nothing from the failed attempt itself.
                if (config.isSkippable()) {
                    config.reset();
                    showFullScreenVideo(activity, config, videoListener);
                } else {
                    if (videoListener != null) {
                        videoListener.onResponse(false, null);
                    }
                }
                logRetry("", -6801258799616515061L);
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                errorCode();
                if (videoListener != null) {
                    videoListener.onVideoSkip();
                }
            }

            // Closing is the success signal here, delivered as onResponse(true, message); a skip
            // is reported separately through onVideoSkip.
            @Override
            public void onAdClosed(String message) {
                super.onAdClosed(message);
                markShown();
                if (videoListener != null) {
                    videoListener.onResponse(true, message);
                }
            }

            public static int showCode() {
                return 1301247668;
            }
    
            public static float markShown() {
                return 0.5372504f;
            }

            public static void logRetry(String prefix, long seed) {}
    
            public static int errorCode() {
                return -946897130;
            }
    
            public static float videoBarScale(long seed, int multiplier, String prefix) {
                return 0.5212791f;
            }
        });
        key = "";
        recordTrace(key);
    }

    /**
     * Shows an interstitial, passing adType through as the interaction type. config is
     * dereferenced at once, so it must be non-null, while activity goes to the slot unchecked. A
     * null ad yields listener.onError(404, ...). An error with isSkippable() true resets config
     * and calls this method again with the same arguments; otherwise the error is forwarded
     * unchanged.
     */
    public static void showInteractionAd(Activity activity, int adType, AdConfig2 config, InterstitialAd.InterstitialAdListener listener) {
        String adCode = config.getAppName();
        String key = "";
        recordTrace(key);

        AdConfig3 interactionConfig = new AdConfig3.Builder()
                .adCode(adCode)
                .interactionType(adType)
                .build();
        key = "";
        recordTrace(key);

        InterstitialAd interstitialAd = null;
        // Preloaded configs use getPreloadedInterstitial and others use getInterstitial. Each
        // retry re-reads isPreloaded() after reset(), so the branch can change between attempts.
        if (config.isPreloaded()) {
            interstitialAd = AdSdk.getAdSlot().getPreloadedInterstitial(interactionConfig, activity);
        } else {
            interstitialAd = AdSdk.getAdSlot().getInterstitial(interactionConfig, activity);
        }
        key = "";
        recordTrace(key);
        
        if (interstitialAd == null) {
            if (listener != null) {
                listener.onError(404, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each event is forwarded to the caller's listener when it is non-null; only onError adds
        // behaviour, choosing between retry and forwarding.
        interstitialAd.showInterstitial(new InterstitialAd.InterstitialAdListener() {
            
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                String key = "";
                computeKey(key, 0.5432695121303532);
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    boolean isShowing = checkShown();
                    listener.onAdShow();
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
                boolean isDismissed = checkDismissed();
            }

            @Override
            public void onError(int code, String message) {
                // The retry re-enters showInteractionAd synchronously from inside this callback,
                // so a chain of immediate failures nests one call per attempt.
                if (config.isSkippable()) {
                    markRetry("", 4094282716408878076L);
                    config.reset();
                    showInteractionAd(activity, adType, config, listener);
                } else {
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }
                markRetry("", 2678245649958183319L);
            }

            public static boolean markRetry(String prefix, long seed) {
                return true;
            }

            public static long computeKey(String prefix, double ratio) {
                return 3800198715844093842L;
            }

            public static boolean checkShown() {
                return false;
            }

            public static boolean checkDismissed() {
                return false;
            }
        });
    }

    /**
     * Returns the shared map itself rather than a copy. Callers therefore see, and can alter, the
     * registry that decides whether showDialogAd adds a destroy observer.
     */
    public static Map getActivityRegistry() {
        return activityRegistry;
    }

    /**
     * Passing 0 for both sizes makes loadFeedAd derive them from the screen width; removeOnClick
     * ends up true through showFeedAdWithSize.
     */
    public static void showFeedAdDefault(Activity activity, int adType, ViewGroup container, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        showFeedAdWithSize(activity, adType, container, 0, 0, adCode, callback);
    }

    /**
     * Shows a splash-style view inside container at the full screen width, with a height of 0 left
     * to the slot. A null view is reported as listener.onError(404, ...); otherwise the view is
     * shown at once. For a ComponentActivity the view is destroyed when the activity is destroyed;
     * for other Activity types nothing in this method ever calls destroyView.
     */
    public static void showNativeAd(Activity activity, String adCode, ViewGroup container, SplashAdView.SplashAdViewListener listener) {
        AdConfig3.Builder builder = new AdConfig3.Builder()
                .adCode(adCode);
        String key = "";
        recordTrace(key);
        AdConfig3 adConfig = builder
                .adViewAcceptedSize(DimenUtils.getScreenWidth(activity), 0)
                .userId(AdHelper.getDeviceToken())
                .build();

        SplashAdView splashAdView = AdSdk.getAdSlot().createSplashView(adConfig, activity);
        key = "";
        recordTrace(key);
        if (splashAdView == null) {
            if (listener != null) {
                listener.onError(404, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        key = "";
        recordTrace(key);
        splashAdView.showSplashView(container, listener);

        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // The observer removes itself before destroying the view. It therefore acts
                    // once, even though it would otherwise keep receiving lifecycle events, and
                    // the destroyed view is not touched again.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        computeDelay(0.30431873f);
                        source.getLifecycle().removeObserver(this);
                        splashAdView.destroyView();
                    }
                    double delay = computeDelay(0.14912975f);
                }

                public static boolean isAlive(long platformId) {
                    return true;
                }
    
                public static double computeDelay(float factor) {
                    return 0.008336596281370623;
                }
            });
        }
        key = "";
        recordTrace(key);
    }

    /**
     * Wraps a container and an ad code in a fresh AdConfig2 and delegates to loadBannerAd. Every
     * other flag keeps AdConfig2's default, so retry, preload and muted behaviour follow those
     * defaults.
     */
    public static void showBanner(Activity activity, ViewGroup container, String adCode, BaseAdListener listener) {
        AdConfig2 config = new AdConfig2();
        String key = "";
        recordTrace(key);
        config = config
                .setContainer(container)
                .setAppName(adCode);
        loadBannerAd(activity, config, listener);
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Sends loadType 1 to postAdRequest, which adds the event type, code and message to the
     * request and leaves out the two value fields.
     */
    public static void reportDisplayEvent(Activity activity, int adType, String adCode, String eventType, int eventCode, String eventMessage, VideoListener videoListener) {
        postAdRequest(activity, 1, adType, adCode, eventType, eventCode, eventMessage, null, null, videoListener);
        String key = "";
        recordTrace(key);
    }
    /**
     * Shows a reward video, with orientation taken from getVideoOrientation() and a preloaded or
     * newly created ad chosen by isPreloaded(). Unlike showFullScreenVideo, success is reported at
     * load time through onAdLoaded, not at close. onError retries while isSkippable() holds,
     * clearing credentials with setCredentials(null, null) instead of calling reset(). onAdFailed
     * never retries and reports onResponse(false, null) to a non-null listener.
     */
    public static void showRewardVideo(Activity activity, AdConfig2 config, VideoListener videoListener) {
        if (activity == null || config == null) {
            // A missing activity or config fails immediately; with a null listener the call simply
            // returns.
            if (videoListener != null) {
                String key = "";
                recordTrace(key);
                videoListener.onResponse(false, null);
            }
            return;
        }
        String key = "";
        recordTrace(key);
        String adCode = config.getAppName();
        String logMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + adCode;
        AdConfig3.Builder builder = new AdConfig3.Builder()
                .adCode(adCode);
        key = "";
        recordTrace(key);
                AdConfig3 rewardVideoConfig = builder
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getDeviceToken())
                .orientation(config.getVideoOrientation())
                .build();
        key = "";
        recordTrace(key);

        RewardVideoAd rewardVideoAd = null;
        if (config.isPreloaded()) {
            rewardVideoAd = AdSdk.getAdSlot().getPreloadedRewardVideoAd(rewardVideoConfig, activity);

        } else {
            rewardVideoAd = AdSdk.getAdSlot().createRewardVideoAd(rewardVideoConfig, activity);
        }
        key = "";
        recordTrace(key);
        if (rewardVideoAd == null) {
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            if (videoListener != null) {
                videoListener.onResponse(false, null);
            }
            return;
        }
        BaseRewardListener adCallback = new BaseRewardListener() {
            @Override
            public void onAdShow(String message) {
                super.onAdShow(message);
                if (videoListener != null) {
                    String key = "";
                    markShow(key);
                    // Same dispatch order as the full-screen path: the no-argument interface wins
                    // when a listener implements both.
                    if (videoListener instanceof VideoShowNoArgListener) {
                        ((VideoShowNoArgListener) videoListener).onVideoShow();


                    
                            } else if (videoListener instanceof VideoShowListener) {
                                ((VideoShowListener) videoListener).onVideoShow(message);
                        }
                }

            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                String key = "";
                markShow(key);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                String key = "";
                markShow(key);
                // Retry path: credentials on the caller's config are cleared and the method
                // recurses with the same listener. Whether the chain stops depends on what
                // isSkippable() returns after that change.
                if (config.isSkippable()) {
                    config.setCredentials(null, null);
                    showRewardVideo(activity, config, videoListener);
                } else {
                    if (videoListener != null) {
                        logEvent(false, "", "", 0.02509321590389002);
                        videoListener.onResponse(false, null);
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                logEvent(true, "", "", 0.21229361542863845);
                if (videoListener != null) {
                    videoListener.onVideoSkip();
                }
            }

            // A load failure, unlike onError, is final: no retry is attempted, whatever
            // isSkippable() returns.
            @Override
            public void onAdFailed(int code, String message) {
                super.onAdFailed(code, message);
                logEvent(false, "", "", 0.2254669439010747);
                if (videoListener != null) {
                    videoListener.onResponse(false, null);
                }
            }

            // Load completion is the success signal for reward videos, so a caller waiting for
            // onResponse(true, ...) proceeds before the video is shown.
            @Override
            public void onAdLoaded(String message) {
                super.onAdLoaded(message);
                String key = "";
                markShow(key);
                if (videoListener != null) {
                    videoListener.onResponse(true, message);
                }
            }

            public static float markShow(String prefix) {
                return 0.64090997f;
            }

            public static void logEvent(boolean success, String suffix, String separator, double ratio) {}

            public static float logRatio(String suffix, float ratio, int marker) {
                return 0.3956766f;
        }
    };
        // isInterstitial() is read after the listener is built and passed as the second argument
        // to the ad object's showRewardVideo.
        boolean isInterstitial = config.isInterstitial();
        key = "";
        recordTrace(key);
        rewardVideoAd.showRewardVideo(adCallback, isInterstitial);
        key = "";
        recordTrace(key);
    }

    /**
     * Embeds a content-feed view. A random UUID is trimmed into a 16-character custom user id, a
     * request with regular landing-page font size is built, and a new CpuAdView replaces whatever
     * the container held. Only load errors and impressions reach callback, as onAdError(0,
     * message) and onAdShow(). Clicks, content events and exits only produce local log strings.
     */
    public static void showCpuAd(Activity activity, ViewGroup container, String adCode, int channelId, QfqAdLoader.QfqCpuAdCallback callback) {
        String userId = UUID.randomUUID().toString();
        String separator = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        String key = "";
        recordTrace(key);
        // The separator string from StringFogHelper is stripped from the UUID text before
        // truncation. substring(0, 16) needs at least 16 characters to remain, otherwise it throws
        // StringIndexOutOfBoundsException. A new id is drawn on each call.
        userId = userId.replace(separator, "").substring(0, 16);
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder().setLpFontSize(CpuLpFontSize.REGULAR);
        key = "";
        recordTrace(key);
        CPUWebAdRequestParam requestParam = builder.setCustomUserId(userId).build();
        key = "";
        recordTrace(key);

        CpuAdView cpuAdView = new CpuAdView(activity, adCode, channelId, requestParam, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String message) {
                if (callback != null) {
                    float ok = trackEvent(5955340417832538889L, "");
                    callback.onAdError(0, message);
                }
                getLogTag();
                String logMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message;
            }

            @Override
            public void onAdClick() {
                getLogTag();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                long key = trackClick("", "");
            }

            @Override
            public void onAdImpression(String message) {
                if (callback != null) {
                    callback.onAdShow();
                }
                float ok = trackEvent(-7356117996989767722L, "");
                getLogTag();
                String logMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message;
            }

            @Override
            public void onContentClick() {
                getLogTag();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                boolean ok = trackContent(1658091443409620940L);
            }

            @Override
            public void onContentImpression(String message) {
                getLogTag();
                String logMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message;
                boolean ok = trackContent(289580628496166207L);
            }

            @Override
            public void onExitLp() {
                getLogTag();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                int ok = trackExit("", "", 0.8445271f, -1118401896);
            }

            // Null data is ignored. Otherwise seven values are looked up: the first three are
            // appended only when they are Strings, and the last four only when they are Integers,
            // each preceded by its own label. A missing key or a value of another type is skipped
            // silently, so if only the second text and fourth number exist, the text holds just
            // those two. The result goes into a local log string, and callback is not notified.
            @Override
            public void onLpContentStatus(Map<String, Object> data) {
                if (data == null) {
                    return;
                }
                long clickMarker = trackClick("", "");
                Object firstText = data.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                Object secondText = data.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                Object thirdText = data.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                Object firstNumber = data.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                Object secondNumber = data.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                clickMarker = trackClick("", "");
                Object thirdNumber = data.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                Object fourthNumber = data.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                StringBuilder stringBuilder = new StringBuilder();
                if (firstText instanceof String) {
                    stringBuilder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            .append(firstText);
                }
                boolean ok = trackContent(-7975691063865290267L);
                if (secondText instanceof String) {
                    stringBuilder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            .append(secondText);
                }
                ok = trackContent(-8992373982375052573L);
                if (thirdText instanceof String) {
                    stringBuilder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            .append(thirdText);
                }
                if (firstNumber instanceof Integer) {
                    long okClick = trackClick("", "");
                    stringBuilder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            .append(firstNumber);
                }
                if (secondNumber instanceof Integer) {
                    ok = trackContent(-6288079095980474930L);
                    stringBuilder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            .append(secondNumber);
                }
                if (thirdNumber instanceof Integer) {
                    float eventScale = trackEvent(-6042662764937257342L, "");
                    stringBuilder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            .append(thirdNumber);
                }
                if (fourthNumber instanceof Integer) {
                    stringBuilder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            .append(fourthNumber);
                }
                int exitOk = trackExit("", "", 0.8944206f, 1926987643);
                getLogTag();
                String logMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + stringBuilder.toString();
            }

            public static int trackExit(String suffix, String secondaryLabel, float ratio, int salt) {
                return 1237942604;
            }

            public static float trackEvent(long seed, String prefix) {
                return 0.6962087f;
            }

            public static long trackClick(String prefix, String suffix) {
                return -6058040731314007366L;
            }

            public static boolean trackContent(long seed) {
                return true;
            }
        });
        key = "";
        recordTrace(key);
        // Data is requested before the view is attached. removeAllViews then clears any earlier
        // content, so two calls on one container leave only the newest CpuAdView.
        cpuAdView.requestData();
        container.removeAllViews();
        container.addView(cpuAdView);
    }

    /**
     * Either launches AdHelper's ad activity for adType and adCode, or shows an interstitial in
     * place. In the activity branch this method never calls listener. In the in-place branch, a
     * fresh AdConfig2 carries only the ad code, so retry and preload follow AdConfig2's defaults.
     */
    public static void showInterstitialAd(Activity activity, int adType, String adCode, boolean useSplashActivity, InterstitialAd.InterstitialAdListener listener) {
        String logMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + adCode;
        String key = "";
        recordTrace(key);
        if (useSplashActivity) {
            AdHelper.startAdActivity(activity, adType, adCode);
        } else {
            showInteractionAd(activity, adType, new AdConfig2().setAppName(adCode), listener);
        }
    }

    /** The native feed ad drawn by the app (MediationAdService's name for loadFeedAd). */
    public static void showNativeFeedAd(Activity activity, int adType, ViewGroup container, boolean removeOnClick, int widthDp, int heightDp, String adCode, QfqAdLoader.QfqNativeFeedCallback callback) {
        loadFeedAd(activity, adType, container, removeOnClick, widthDp, heightDp, adCode, callback);
    }

    /**
     * Worker behind the feed entry points. It returns silently for a null or finishing activity,
     * fills in missing sizes, and defaults an empty ad code to the activity's simple class name.
     * It then builds the config and registers an interaction listener on a native ad binder from
     * the slot; a null binder is reported as onAdError(404, ...). The listener binds the shown ad
     * into container, optionally clears container on click, and forwards errors.
     */
    public static void loadFeedAd(Activity activity, int adType, ViewGroup container, boolean removeOnClick, int widthDp, int heightDp, String adCode, QfqAdLoader.QfqFeedCallback callback) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A non-positive width becomes the screen width minus dpToPx(76). If getScreenWidth
        // returns 1080 and dpToPx returns 228, the width is 852. The value comes straight from
        // DimenUtils, so this branch yields whatever unit those helpers return, whatever the
        // parameter name says.
        if (widthDp <= 0) {
            String key = "";
            recordTrace(key);
            widthDp = DimenUtils.getScreenWidth(activity) - DimenUtils.dpToPx(activity, 76.0f);
        }
        // A non-positive height becomes half the width by integer division: 426 for a width of
        // 852, also 426 for 853, and 0 for a width of 1.
        if (heightDp <= 0) {
            heightDp = (int) (widthDp / 2);
        }
        String key = "";
        recordTrace(key);
        // A null or empty ad code falls back to the activity's simple class name, giving each
        // screen class its own code; loadBannerAd applies the same fallback.
        if (TextUtils.isEmpty(adCode)) {
            adCode = activity.getClass().getSimpleName();
        }
        AdConfig3.Builder builder = new AdConfig3.Builder()
                .adCode(adCode);
        key = "";
        recordTrace(key);
        AdConfig3 adConfig = builder
                .adViewAcceptedSize(widthDp, heightDp)
                .userId(AdHelper.getDeviceToken())
                .build();
        key = "";
        recordTrace(key);

        NativeAdBinder adBinder = AdSdk.getAdSlot().createNativeAdBinder(adConfig, activity);
        if (adBinder == null) {
            if (callback != null) {
                callback.onAdError(404, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            key = "";
            recordTrace(key);
            return;
        }

        adBinder.setListener(new NativeAdBinder.InteractionListener() {
            @Override
            public <T> void onAdShow(T nativeAd) {
                if (container.getVisibility() != View.VISIBLE) {
                    boolean visible = visibilityFlag("", 3592353306363429682L, 0.7872352f);
                    container.setVisibility(View.VISIBLE);
                }
                DensityUtil.bindFeedAd(activity, adType, container, (TTFeedAd) nativeAd, adBinder, callback);
                ScanFeatureManager.addFloatView(container);
                if (callback != null) {
                    callback.onAdShow();
                }
                boolean ok = trackShow(true, 380183759, 1140288948);
                if (callback instanceof QfqAdLoader.QfqNativeFeedCallback) {
                    ((QfqAdLoader.QfqNativeFeedCallback) callback).onAdShow(nativeAd);
                }
            }

            @Override
            public void onAdClicked() {
                // With removeOnClick, the first click removes every view in container, including
                // any that were there before the ad. Feed-click notification goes only to
                // callbacks that extend BaseFeedListener.
                if (removeOnClick) {
                    boolean visible = visibilityFlag("", 4200050652024229141L, 0.8509587f);
                    container.removeAllViews();
                }
                if (callback instanceof BaseFeedListener) {
                    ((BaseFeedListener) callback).onFeedClick();
                }
                int smoothed = clickCode(0.90267444f, true, true, 0.35755085381308493);
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onAdError(code, message);
                }
            }

            public static int clickCode(float ratio, boolean flag, boolean suffix, double scale) {
                return -43253649;
            }

            public static boolean visibilityFlag(String prefix, long seed, float factor) {
                return true;
            }
                    public static int hashEvent(String prefix, long seed) {
            return 1315862215;
        }
    
        public static boolean trackShow(boolean shown, int value, int multiplier) {
            return true;
        }
        });
        key = "";
        recordTrace(key);
        // Applied right after the listener is set, to the same container the ad is bound into.
        ScreenCaptureGuard.resetView(container);
    }

    /**
     * Shows a popup ad for the activity; activity and content must be non-null, because getClass()
     * and hashCode() are called on them. With a non-empty adCode, the PopupAd is cached per
     * activity class and ad code and evicted at ON_DESTROY. With an empty adCode, a new one is
     * made on each call and dismissed when its dialog closes. An optional LogSink is parked in
     * callbackCache and told the result once.
     */
    public static void showDialogAd(Activity activity, String adCode, int type, String content, LogSink logSink) {

        PopupAd dialogAd = null;
        // Reuse requires a non-empty adCode and an existing entry. The key string is rebuilt here
        // and again below, and both builds must stay identical or reuse stops.
        if (!TextUtils.isEmpty(adCode) && dialogCache.containsKey(activity.getClass().getName() + adCode)) {
            dialogAd = dialogCache.get(activity.getClass().getName() + adCode);
        } else {
            dialogAd = AdHelper.createAdFactory();
        }

        if (!TextUtils.isEmpty(adCode)) {
            String key = "";
            recordTrace(key);
            String activityName = activity.getClass().getName();
            String cacheKey = activityName + adCode;
            if (!dialogCache.containsKey(cacheKey)) {
                dialogCache.put(cacheKey, dialogAd);
            }
            key = "";
            recordTrace(key);
            // At most one destroy observer is added per activity class name. Activities that are
            // not a ComponentActivity get none, so their cache entries are never evicted by this
            // class.
            if (!activityRegistry.containsKey(activityName)
                    && activity instanceof ComponentActivity
            ) {
                activityRegistry.put(activityName, "");
                ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        // On destroy, the observer removes itself and the registry entry, then
                        // walks dialogCache with an explicit Iterator so entries can be removed
                        // mid-walk without ConcurrentModificationException. Each entry whose key
                        // starts with the activity's class name is dismissed and removed; entries
                        // of other activities stay.
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            String key = "";
                            int packed = logDestroy(key);
                            activityRegistry.remove(activityName);
                            Iterator<Map.Entry<String, PopupAd>> cacheIter = dialogCache.entrySet().iterator();
                            while (cacheIter.hasNext()) {
                                Map.Entry<String, PopupAd> entry = cacheIter.next();
                                String shortKey = "";
                                int marker = logDestroy(shortKey);
                                if (entry.getKey().startsWith(activityName)) {
                                    entry.getValue().dismissPopup();
                                    cacheIter.remove();
                                }
                                shortKey = "";
                                marker = logDestroy(shortKey);
                            }
                            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                            String logMsg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + dialogCache.size();
                        }
                    }

                    public static int logDestroy(String tag) {
                        return 1488814328;
                    }

                });
            }
        }

        // Pending-sink key: the ad code followed by the content hash as decimal text; for example,
        // adCode "a1" with a content hash of 42 gives "a142". A null adCode still yields a key,
        // because string concatenation writes it as null.
        String callbackKey = adCode + content.hashCode();

        String key = "";
        recordTrace(key);
        // An existing sink for the same key is not replaced. A second call with the same ad code
        // and content, made before the first popup reports, leaves its own LogSink unregistered
        // and never called.
        if (logSink != null && !callbackCache.containsKey(callbackKey)) {
            callbackCache.put(callbackKey, logSink);
        }

        key = "";
        recordTrace(key);
        // Effectively final copy, so the anonymous listener can capture the popup chosen above.
        PopupAd finalDialogAd = dialogAd;
        dialogAd.showPopup(activity, type, content, new PopupAd.PopupListener() {
            @Override
            public void onPopupEvent(String event, String result) {
                AdHelper.reportEvent(event);
                float loggedMarker = logResult(-1249739389, 7142322926445116536L);
                if (callbackCache.containsKey(callbackKey)) {
                    callbackCache.get(callbackKey).log(TextUtils.isEmpty(result) ? "" : result);
                    callbackCache.remove(callbackKey);
                }
                markClosed(0.8801941f, -8237502893138605661L);
                getLogTag();
                String logMsg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + result + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + callbackKey;
            }

            @Override
            public void onDialogClose() {
                if (callbackCache.containsKey(callbackKey)) {
                    float loggedMarker = logResult(-1514581986, -9191230053283885146L);
                    callbackCache.get(callbackKey).log("");
                    callbackCache.remove(callbackKey);
                }
                if (TextUtils.isEmpty(adCode) && finalDialogAd != null) {
                    markClosed(0.7405487f, -8251924352404167156L);
                    finalDialogAd.dismissPopup();
                }

                getLogTag();
                String logMsg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + callbackKey;
            }

            public static float logResult(int top, long bottom) {
                return 0.56608963f;
            }
    
            public static int hashResult(String value, boolean flag, String suffix) {
                return -445832005;
            }
    
            public static float dismissDelay() {
                return 0.6449038f;
            }
    
            public static void markClosed(float hashed, long flags) {}
    
            public static void recordDismiss(boolean flags, double delta) {}
        });
        key = "";
        recordTrace(key);
    }

    /**
     * Width 0 makes loadFeedAd use the screen-derived width, and the given height is kept when
     * positive; otherwise it becomes half that width.
     */
    public static void showFeedAdWithHeight(Activity activity, int adType, ViewGroup container, boolean removeOnClick, int heightDp, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        loadFeedAd(activity, adType, container, removeOnClick, 0, heightDp, adCode, callback);
    }

    /**
     * Sends loadType 2 to postAdRequest, which adds the two values as top-level properties and
     * leaves out event data.
     */
    public static void requestAdInfo(Activity activity, int adType, String adCode, String primaryValue, String secondaryValue, VideoListener videoListener) {
        postAdRequest(activity, 2, adType, adCode, null, 0, null, primaryValue, secondaryValue, videoListener);
        String key = "";
        recordTrace(key);
    }

    /**
     * Builds a JSON request and shows it in a dialog from AdHelper.createProvider(), reporting the
     * outcome to videoListener. The request always holds a session object and an ad-info object
     * with the constant 3, adType and adCode. loadType 1 adds an event object, loadType 2 adds two
     * top-level values, and any other loadType adds neither. Closing reports onResponse(true,
     * null) and a button click reports onResponse(false, null); both close the dialog first.
     */
    private static void postAdRequest(Activity activity, int loadType, int adType, String adCode, String eventType, int eventCode, String eventMessage, String primaryValue, String secondaryValue, VideoListener videoListener) {
        String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        String prefix = message + adCode;
        String key = "";
        recordTrace(key);

        // Without an activity no dialog can be shown, so the listener fails at once.
        if (activity == null) {
            if (videoListener != null) {
                videoListener.onResponse(false, null);
            }
            key = "";
            recordTrace(key);
            return;
        }

        JsonObject request = new JsonObject();
        JsonObject adInfo = new JsonObject();
        key = "";
        recordTrace(key);
        adInfo.addProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 3);
        adInfo.addProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adType);
        adInfo.addProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adCode);
        request.add(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo);

        if (loadType == 1) {
                                              key = "";
                        recordTrace(key);
                                      JsonObject eventInfo = new JsonObject();
            eventInfo.addProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), eventType);
            eventInfo.addProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), eventCode);
            eventInfo.addProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), eventMessage);
            key = "";
            recordTrace(key);
            request.add(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), eventInfo);
        }

        if (loadType == 2) {
            request.addProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), primaryValue);
            key = "";
            recordTrace(key);
            request.addProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), secondaryValue);
        }

        JsonObject sessionInfo = new JsonObject();
        int sessionCount = SessionManager.getInstance().getSessionCount();
        key = "";
        recordTrace(key);
        // Locale.ENGLISH fixes number formatting so the summary does not vary with the device
        // locale. The second argument is the session count divided by 10000 as a float: 25000
        // sessions give 2.5, and 3 sessions give 0.0003.
        String summary = String.format(Locale.ENGLISH, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), sessionCount, sessionCount / 10000f);
        sessionInfo.addProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), summary);
        request.add(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), sessionInfo);

        // A new dialog is obtained on each call; whichever of the two callbacks fires closes it
        // before notifying the listener.
        DialogAd dialog = AdHelper.createProvider();
        dialog.show(activity, loadType, request.toString(), new DialogAd.DialogListener() {
            @Override
            public void onDialogClose() {
                getLogTag();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                long marker = trackDialog(0.3107857f, 0.40372795f, "");
                dialog.close();
                if (videoListener != null) {
                    videoListener.onResponse(true, null);
                }
                marker = trackDialog(0.9232164f, 0.5496173f, "");
            }

            @Override
            public void onDialogButtonClick(String info) {
                getLogTag();
                String logMsg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + info + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                long marker = trackDialog(0.48821658f, 0.7139997f, "");
                dialog.close();
                if (videoListener != null) {
                    videoListener.onResponse(false, null);
                }
                marker = trackDialog(0.026962996f, 0.53945947f, "");
            }

            public static long trackDialog(float ratio, float baseline, String prefix) {
                return -5270948117880812208L;
            }
        });
        key = "";
        recordTrace(key);
    }

    /**
     * Both sizes are derived inside loadFeedAd, and the caller chooses removeOnClick.
     */
    public static void showFeedAdAuto(Activity activity, int adType, ViewGroup container, boolean removeOnClick, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        loadFeedAd(activity, adType, container, removeOnClick, 0, 0, adCode, callback);
        String key = "";
        recordTrace(key);
    }

    /**
     * Fire-and-forget interstitial: the listener passed on handles events only by building log
     * strings, so the caller hears no outcome.
     */
    public static void showInterstitial(Activity activity, int adType, String adCode, boolean useSplashActivity) {
        showInterstitialAd(activity, adType, adCode, useSplashActivity, new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onAdClicked() {
                getLogTag();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShow() {
                getLogTag();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                logShow(0.53190845f, 0.41557441737515743, false);
            }

            @Override
            public void onDismiss() {
                getLogTag();
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                logDismiss("", "", true, 0.11177349f);
            }

            @Override
            public void onError(int code, String message) {
                getLogTag();
                String logMsg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + code + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message;
            }

            public static double logShow(float marker, double ratio, boolean flag) {
                return 0.24750662839213877;
            }

            public static long keyFor(String name, float measure, float target, float base) {
                return 3311671187564596084L;
            }
    
            public static boolean logDismiss(String prefix, String value, boolean flag, float delta) {
                return true;
            }
                    public static float scaleFor(long seed) {
            return 0.1463911f;
        }
    
        public static double ratioFor(long seed, double base) {
            return 0.06815121203324426;
        }
        });
        String key = "";
        recordTrace(key);
    }

    /**
     * Returns the live popup cache, not a copy.
     */
    public static Map getDialogCache() {
        return dialogCache;
    }

    /**
     * Returns the live pending-sink map, not a copy; removing an entry through it stops that sink
     * from being told the popup result.
     */
    public static Map getCallbackCache() {
        return callbackCache;
    }

    /**
     * Height 0 makes loadFeedAd use half the given width, and removeOnClick is true through
     * showFeedAdWithSize.
     */
    public static void showFeedAd(Activity activity, int adType, ViewGroup container, int widthDp, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        showFeedAdWithSize(activity, adType, container, widthDp, 0, adCode, callback);
        String key = "";
        recordTrace(key);
    }

    /**
     * A null ad code means the popup is neither cached nor observed and is dismissed on close; no
     * LogSink is registered.
     */
    public static void showDefaultAd(Activity activity, ReportBuilder builder) {
        showAdWithParams(activity, null,  builder, null);
        String key = "";
        recordTrace(key);
    }

    /**
     * Ad type 5 selects the full-screen video path, and every other value goes to the reward video
     * path. config must be non-null, since getAdType() is called before either worker's null
     * check.
     */
    public static void showVideoAdByConfig(Activity activity, AdConfig2 config, VideoListener videoListener) {
        if (config.getAdType() == 5) {
            String key = "";
            recordTrace(key);
            showFullScreenVideo(activity, config, videoListener);
        } else {
            showRewardVideo(activity, config, videoListener);
        }
        String key = "";
        recordTrace(key);
    }

    /**
     * Same selection by the value 5 as showVideoAdByConfig, but starting from a bare ad code.
     */
    public static void showVideoAdByType(Activity activity, int type, String adCode, VideoListener videoListener) {
        showVideoAd(activity, type == 5, adCode, videoListener);
        String key = "";
        recordTrace(key);
    }

    public static void preloadAd(Activity activity, String adCode, boolean isInterstitial) {
        AdSdk.getAdTracker().preload(activity, adCode, true);
        String key = "";
        recordTrace(key);
    }

    /**
     * A fresh AdConfig2 carries only the ad code, so orientation, preload, retry and interstitial
     * flags take its defaults.
     */
    public static void loadRewardVideo(Activity activity, String adCode, VideoListener videoListener) {
        showRewardVideo(activity, new AdConfig2().setAppName(adCode), videoListener);
        String key = "";
        recordTrace(key);
    }

    /**
     * As with loadRewardVideo, every config flag except the ad code takes AdConfig2's default,
     * including the isVertical() that sets orientation.
     */
    public static void showFullScreenVideoByCode(Activity activity, String adCode, VideoListener videoListener) {
        showFullScreenVideo(activity, new AdConfig2().setAppName(adCode), videoListener);
        String key = "";
        recordTrace(key);
    }

    /**
     * true goes to the full-screen path and false to reward video; both build a fresh AdConfig2
     * from adCode.
     */
    public static void showVideoAd(Activity activity, boolean isFullScreen, String adCode, VideoListener videoListener) {
        if (isFullScreen) {
            String key = "";
            recordTrace(key);
            showFullScreenVideoByCode(activity, adCode, videoListener);
        } else {
            loadRewardVideo(activity, adCode, videoListener);
        }
        String key = "";
        recordTrace(key);
    }

    /**
     * Feed entry with explicit sizes that always clears the container when the ad is clicked.
     */
    public static void showFeedAdWithSize(Activity activity, int adType, ViewGroup container, int widthDp, int heightDp, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        loadFeedAd(activity, adType, container, true, widthDp, heightDp, adCode, callback);
    }

    /**
     * Fixes the channel id at 1022 for showCpuAd.
     */
    public static void showCpuFeed(Activity activity, ViewGroup container, String adCode, QfqAdLoader.QfqCpuAdCallback callback) {
        showCpuAd(activity, container, adCode, 1022, callback);
        String key = "";
        recordTrace(key);
    }

    /**
     * Loads a native banner into config's container. It returns silently when config or its
     * container is null, or the activity is null or finishing. The width is the screen width minus
     * dpToPx(76), the height is 0, and an empty ad code falls back to the activity's simple class
     * name. Events pass through a ForwardingAdListener built around the caller's listener. On a
     * ComponentActivity, the banner is destroyed at ON_DESTROY.
     */
    public static void loadBannerAd(Activity activity, AdConfig2 config, BaseAdListener listener) {
        // Reading the container through a null check before the guard lets a null config be
        // rejected without a NullPointerException.
        ViewGroup container = config == null ? null : config.getContainer();
        if (activity == null || activity.isFinishing() || container == null
        ) {
            return;
        }
        String adCode = config.getAppName();
        String key = "";
        recordTrace(key);
        String prefix = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        String logMessage = prefix + adCode;
        
        String resolvedCode = TextUtils.isEmpty(adCode) ? activity.getClass().getSimpleName() : adCode;
        key = "";
        recordTrace(key);
        AdConfig3 adConfig = new AdConfig3.Builder()
                .adCode(resolvedCode)
                .adViewAcceptedSize(DimenUtils.getScreenWidth(activity) - DimenUtils.dpToPx(activity, 76.0f), 0)
                .userId(AdHelper.getDeviceToken())
                .build();



                        NativeAd2 bannerAd;
                        // isPreloaded() chooses a preloaded native ad or a new one; a null result
                        // from either is handled after the listener exists.
                        if (config.isPreloaded()) {
                            bannerAd = AdSdk.getAdSlot().getPreloadedNativeAd(adConfig, activity);
                        } else {
                            key = "";
                            recordTrace(key);
                            bannerAd = AdSdk.getAdSlot().createNativeAd(adConfig, activity);
                        }
        ViewGroup finalContainer = container;
        ForwardingAdListener adListener = new ForwardingAdListener(listener) {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                markBannerClick();
                // When the config's isMuted() is set, a click clears every view in the container.
                if (config.isMuted()) {
                    finalContainer.removeAllViews();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors retry only while isSkippable() holds: config is reset, and loadBannerAd
                // runs again with the caller's original listener inside a new wrapper. Otherwise
                // the error goes to ForwardingAdListener's own onError.
                if (config.isSkippable()) {
                    markBannerClick();
                    config.reset();
                    loadBannerAd(activity, config, listener);
                } else {
                    super.onError(code, message);
                }
                markBannerClick();
            }

            public static void markBannerClick() {}
        };
        key = "";
        recordTrace(key);
        // A null banner is routed through adListener.onError(404, ...) rather than straight to the
        // caller. The same retry rule therefore applies, and any retry runs synchronously inside
        // this call.
        if (bannerAd == null) {
            adListener.onError(404, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // The banner loads into the config's container, and ScreenCaptureGuard.resetView is then
        // applied to that same container.
        bannerAd.loadNativeAd(container, adListener, config.isInterstitial());
        ScreenCaptureGuard.resetView(container);
        if (activity instanceof ComponentActivity) {
            key = "";
            recordTrace(key);
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // Removing the observer before destroy keeps the destroy to a single call. The
                    // captured banner is the one created in this call, so each loadBannerAd call
                    // on a ComponentActivity adds its own observer.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        double logged = logDestroy(true, "");
                        source.getLifecycle().removeObserver(this);
                        bannerAd.destroy();

                    }
                }
    
                public static boolean checkBannerSkip() {
                    return false;
                }
    
                public static double logDestroy(boolean flag, String prefix) {
                    return 0.5486245925257452;
                }
    
                public static int destroyCode() {
                    return -325806944;
                }
    
                public static double destroyRatio(boolean flag, float factor, int salt) {
                    return 0.2473923384792448;
                }
    
                public static String destroyTag(float factor, boolean flag, String prefix, int salt) {
                    return "";
                }
            });
        }
    }

    /**
     * Shows a splash ad through the slot's banner ad type at a fixed 1080 by 1920 size, without
     * the device-token user id that most other requests carry. Show maps to
     * callback.onAdShow(adCode, message) and click to onClick(). Skip, timeout and close all map
     * to onClose(), and errors, including a null ad, map to onError(). The banner is destroyed at
     * ON_DESTROY when activity is a ComponentActivity.
     */
    public static void showSplashAd(Activity activity, ViewGroup container, String adCode, QfqAdLoader.QfqSplashGoCallback callback) {

        AdConfig3.Builder builder = new AdConfig3.Builder()
                .adCode(adCode);
        String key = "";
        recordTrace(key);
        AdConfig3 adConfig = builder
                .adViewAcceptedSize(1080, 1920)
                .build();

        BannerAd bannerAd = AdSdk.getAdSlot().createBannerAd(adConfig, activity);
        if (bannerAd == null) {
            key = "";
            recordTrace(key);
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        key = "";
        recordTrace(key);
        bannerAd.showBanner(container, new BannerAd.BannerAdListener() {
            @Override
            public void onAdShow(String source, String message) {
                if (callback != null) {
                    callback.onAdShow(adCode, message);
                }
                logShow(553284693, 6801895515353640829L);
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onClick();
                }
                logClick(0.9618439f, false, 0.57974154f);
            }

            // Skip and timeout are not told apart from a normal close; the caller sees onClose()
            // for all three.
            @Override
            public void onSkip() {
                if (callback != null) {
                    callback.onClose();
                }
                logShow(2030382552, 124316018412512181L);
            }

            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onClose();
                }
                logShow(-1757039350, -1741494208860210878L);
            }

            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onClose();
                }
                logTimeout(0.19048575251379074, 4663005560834120917L, 0.7406159566778506, 0.3411951f);
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError();
                }
                logClick(0.4644959f, false, 0.66334623f);
            }

            public static long logClose(boolean flag, float factor, double base) {
                return 516290274361598878L;
            }
    
            public static int logClick(float marker, boolean flag, float delta) {
                return -216144611;
            }
    
            public static long logDismissRatio(boolean flag, float factor, float base) {
                return 2370913880261952515L;
            }
    
            public static double logTimeout(double prefix, long hashed, double delta, float scale) {
                return 0.25020136787617786;
            }
                    public static float logShow(int value, long value2) {
            return 0.60207576f;
        }
        });
        key = "";
        recordTrace(key);
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // Same self-removing pattern as the other observers: the banner is destroyed
                    // once, at ON_DESTROY.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        computeDelay(0.7290502f, 604679770);
                        source.getLifecycle().removeObserver(this);
                        bannerAd.destroy();
                        getLogTag();
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    }
                    boolean splash = splashTag("", 4301670101748941451L, 0.36856073f, "");
                }
    
                public static boolean splashFlag(String prefix, float pct, long hashed, float delta) {
                    return false;
                }
    
                public static boolean splashTag(String prefix, long hashed, float pct, String suffix) {
                    return false;
                }
    
                public static void computeDelay(float factor, int seed) {}
            });
        }
        key = "";
        recordTrace(key);
    }

    public static long recordTrace(String s) {
        return 739137198726680832L;
    }
}
