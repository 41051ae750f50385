/*
 * Requests, renders and shows a splash ad through the ad SDK's mediation layer, and implements the
 * FeedAdLoader.LoaderListener side through loadAd and showAd. showBanner and loadBanner bind a
 * listener to the FeedAdLoader, and onDataLoaded forwards incoming data into that same loader.
 * loadAd builds the ad slot and hands a rendered ad back through the load callback; showAd
 * attaches SDK listeners and then puts the splash view into the container on the UI thread. The
 * container set by loadBanner, the splashAd set by showAd, and the adShown and errorReported flags
 * are shared across these calls and the SDK callbacks.
 */
package ad.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Locale;
import java.util.Map;

import app.ads2.BannerAd;
import app.ads2.DataCallback;

import app.data.AdData;

import app.ads4.AdCache;
import app.ads4.AdHelper;
import app.ads4.BiddingInfo;

import app.ads6.CallbackDefaults;
import app.ads6.ScanFeatureManager;
import app.ads6.DeviceUtils;
import app.ads6.ScreenUtils2;

import app.stats.AdStatsReporter;

import app.ads10.AdConfigProvider;

import app.build.StringDecoder;

import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdConfigResponse;
import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.ActionReportBuilder;

/**
 * 穿山甲开屏广告 Adapter
 */
public class CsjSplashAdapter extends AdReporter implements
        BannerAd, DataCallback, FeedAdLoader.LoaderListener<AdResult<CSJSplashAd>, BannerAd.BannerAdListener> {
    /**
     * Set by the first load or render failure so that only one error reaches the load callback;
     * nothing resets it, so an instance reports at most one load error.
     */
    private boolean errorReported;
    /**
     * Stored by loadBanner and may be null; showAd reports SPLASH_CONTAINER_INVISIBLE instead of
     * showing when it is null.
     */
    private ViewGroup container;
    private final FeedAdLoader<AdResult<CSJSplashAd>, BannerAd.BannerAdListener> loader;
    /**
     * Taken from the result in showAd and read later by attachSplashView and destroy.
     */
    private CSJSplashAd splashAd;
    /**
     * Keeps show reporting to a single run if the SDK signals a show more than once; it can also
     * be read and set from outside through isAdShown and setAdShown.
     */
    private boolean adShown;

    /**
     * Builds the report event with type 1 and a loader keyed by channel, 1 and ad id; a null ad id
     * becomes an empty string so the loader is never given null.
     */
    public CsjSplashAdapter(AdConfig3 config3, AdInfo entity, Activity activity) {
        super(config3, entity, activity, false);
        trackState(true, true);
        this.adShown = false;
        markStep();
        this.event = ActionReportBuilder.create(config3, 1, getSource());
        String channel = getSource().getChannel();
        String adId = getSource().getAdId();
        markStep();
        if (adId == null) adId = "";
        this.loader = new FeedAdLoader<>(channel, 1, adId);
        markStep();
    }

    @Override
    public void onDataLoaded(@NonNull AdData data) {
        // Passes this adapter as the listener so the loader can call back into loadAd and showAd.
        loader.onDataLoaded(this, data);
        markStep();
    }

    @Override
    public void loadBanner(ViewGroup adContainer, @NonNull BannerAd.BannerAdListener listener, boolean hasData) {
        reportEvent(event, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        markStep();
        container = adContainer;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        if (!hasData) {
            trackState(true, false);
            loader.reset();
        }
        loader.bind(this, listener);
    }

    @Override
    public void loadAd(FeedAdLoader.LoadCallback<AdResult<CSJSplashAd>> callback) {
        // Created before the request so BiddingInfo can attach extras keyed to this object, and
        // the render-success callback fills in this same object.
        AdResult<CSJSplashAd> adResult = new AdResult<>();
        trackState(true, true);
        // A slot size of 0 means unset and falls back to the screen size; for example, width 0 on
        // a 1080-pixel-wide screen requests 1080, while a width of 600 is used as given.
        int adWidth = adSlot.getAdWidth() == 0 ? ScreenUtils2.getScreenWidth(getActivity())
                : adSlot.getAdWidth();
        int adHeight = adSlot.getAdHeight() == 0 ? ScreenUtils2.getScreenHeight(getActivity())
                : adSlot.getAdHeight();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Not muted, at full volume 1.
        MediationAdSlot.Builder builder = new MediationAdSlot.Builder()
                .setMuted(false).setVolume(1f);
        trackState(false, true);

        // Attaches the bidding extras for this result and the cached record for the event type,
        // turns on bid notification, and copies the shake-button setting from the slot.
        MediationAdSlot.Builder mediationAdSlotBuilder = builder.setExtraObject(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), BiddingInfo.forAd(adResult).getExtras())
                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCache.getRecord(event.getType()))
                .setBidNotify(true)
                .setSplashShakeButton(adSlot.isSplashShakeBtn());
        trackState(true, false);
        String appId = ScanFeatureManager.getPlatformId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stays null unless a config model exists and its force-waterfall flag is not 1; any other
        // flag value, including 0, lets the configured code through.
        String bottomDownloadCode = null;
        AdConfigResponse.AdConfigModel adConfig = AdConfigProvider.getInstance().getConfigModel();
        if (adConfig != null) {
            trackState(false, true);
            if (adConfig.getIsForceWaterfall() != 1) {
                AdConfigResponse.UnitedEnable unitedEnable = adConfig.getCsj_unEnable();
                if (unitedEnable != null)
                    bottomDownloadCode = unitedEnable.getSplashBottomCode();
            }
        }
        // The extra splash request info is added only when both the platform app id and the code
        // are non-empty; otherwise the mediation slot is built without it.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(bottomDownloadCode)) {
            mediationAdSlotBuilder.setMediationSplashRequestInfo(new MediationSplashRequestInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), bottomDownloadCode, appId, null) {
            });
        }
        trackState(false, true);
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(getSource().getAdId())
                .setImageAcceptedSize(adWidth, adHeight)
                .setUserID(AdConfigProvider.getInstance().getUserId());
        trackState(false, false);
        adSlotBuilder.setMediationAdSlot(mediationAdSlotBuilder.build());
        // The final argument, 3500, is the load timeout in milliseconds given to the SDK.
        adNativeLoader.loadSplashAd(adSlotBuilder.build(), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load and render failures both go through notifyError to reportLoadError, where
                // errorReported lets only the first one reach the callback.
                CsjSplashAdapter.notifyError(CsjSplashAdapter.this, SplashErrorType.SPLASH_LOAD_ERROR, error, callback);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                CsjSplashAdapter.notifyError(CsjSplashAdapter.this, SplashErrorType.SPLASH_RENDER_ERROR, error, callback);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Success is reported only after rendering, so the callback receives an ad that is
                // ready to show; with a null callback the ad is not even stored in the result.
                if (callback != null) {
                    adResult.setAd(ad);
                    callback.success(getSource().getAdId(), adResult);
                }
            }
        }, 3500);
    }

    @Override
    public void showAd(AdResult<CSJSplashAd> adResult, BannerAd.BannerAdListener listener) {
        splashAd = adResult.getAd();
        if (splashAd == null) {
            markStep();
            SplashErrorType error = SplashErrorType.SPLASH_UNKNOWN_ERROR;
            showError(error.getErrorCode(), error.getMessage(), listener);
            return;
        }
        trackState(false, true);
        MediationBaseManager mediationBaseManager = splashAd.getMediationManager();
        if (mediationBaseManager != null) {
            BiddingInfo.forAd(adResult).update(mediationBaseManager.getBestEcpm(),
                    mediationBaseManager.getCacheList());
        }
        markStep();
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                // Ensures the show report, record save and listener callback run only once.
                if (adShown) return;
                adShown = true;
                markStep();
                String platform = null, codeId = null, requestId = null, ecpm = null;
                // With no eCPM info, platform, codeId, requestId and ecpm all stay null and are
                // passed on as null to the reporters and to the listener.
                MediationAdEcpmInfo csjEcpmInfo = CallbackDefaults.getSplashEcpm(ad);
                if (csjEcpmInfo != null) {
                    platform = DeviceUtils.normalizeValue(
                            csjEcpmInfo.getSdkName(), csjEcpmInfo.getCustomSdkName());
                    codeId = csjEcpmInfo.getSlotId();
                    markStep();
                    // Platform and code id go onto the event only when a platform name resolved,
                    // but the eCPM is set whenever eCPM info exists.
                    if (!DeviceUtils.isNullOrEmpty(platform)) {
                        event.platform(platform).codeId(codeId)
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestId = csjEcpmInfo.getRequestId();
                    ecpm = csjEcpmInfo.getEcpm();
                    event.ecpm(ecpm);
                }
                String finalRequestId = resolveSessionId(platform, requestId);
                // View info is collected into the event before reportAction, so the show report
                // carries it. The record is then saved, the loss is reported against this eCPM,
                // and the listener is notified last.
                Map<String, Object> viewInfo = AdHelper.getViewInfo(ad.getSplashView(), event.getPlatform());
                markStep();
                event.collectInfo(viewInfo);
                AdStatsReporter.getInstance().reportShow(finalRequestId, 3, ecpm, platform);
                reportAction(event, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", finalRequestId);
                AdCache.saveRecord(event.getType(), platform, ecpm);
                BiddingInfo.forAd(adResult).reportLoss(ecpm);
                if (listener != null) listener.onAdShow(codeId, ecpm);
                markStep();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                // Uses the same eCPM-info lookup as the show path. It reports the click, records
                // one click for the platform, and only then notifies the listener.
                String platform = null, requestId = null;
                MediationAdEcpmInfo csjEcpmInfo = CallbackDefaults.getSplashEcpm(ad);
                if (csjEcpmInfo != null) {
                    requestId = csjEcpmInfo.getRequestId();
                    platform = DeviceUtils.normalizeValue(
                            csjEcpmInfo.getSdkName(), csjEcpmInfo.getCustomSdkName());
                }
                String finalRequestId = resolveSessionId(platform, requestId);
                markStep();
                AdStatsReporter.getInstance().reportClick(finalRequestId, 3, platform);
                reportEvent(event, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                AdConfigProvider.getInstance().recordClick(platform,1);
                markStep();
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int type) {
                // The close type from the SDK is ignored.
                if (listener != null) {
                    markStep();
                    listener.onAdClose();
                }
            }
        });
        // The SDK listener is already registered at this point, but with no container the error is
        // reported and the view is never attached.
        if (container == null) {
            SplashErrorType error = SplashErrorType.SPLASH_CONTAINER_INVISIBLE;
            showError(error.getErrorCode(), error.getMessage(), listener);
            return;
        }
        // Posted so the visibility check and view insertion run on the container's UI thread after
        // the current pass, not inside this call.
        container.post(() -> attachSplashView(listener));
        trackState(false, true);
    }

    private void attachSplashView(BannerAd.BannerAdListener listener) {
        // 0 equals View.VISIBLE. If either the window or the container is not visible, an error is
        // reported and no view is added.
        if (container.getWindowVisibility() != 0 || container.getVisibility() != 0) {
            markStep();
            SplashErrorType error = SplashErrorType.SPLASH_CONTAINER_INVISIBLE;
            showError(error.getErrorCode(), error.getMessage(), listener);
            return;
        }
        View splashView = splashAd.getSplashView();
        trackState(true, true);
        if (splashView != null) {
            // The view is detached from any earlier parent first, because addView throws if the
            // child already has one. Clearing the container leaves the splash view as its only
            // child. A null splash view adds nothing and reports no error.
            ViewParent parent = splashView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(splashView);
            }
            trackState(true, true);
            container.removeAllViews();
            container.addView(splashView);
        }
        markStep();
    }

    private void reportLoadError(SplashErrorType errorType, CSJAdError error,
                                 FeedAdLoader.LoadCallback<AdResult<CSJSplashAd>> callback) {
        if (errorReported) {
            markStep();
            return;
        }
        errorReported = true;
        // The message is built with the default locale from the error type's message and the SDK's
        // error code and text.
        String errorMsg = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                errorType.getMessage(), error.getCode(), error.getMsg());
        trackState(true, false);
        if (callback != null) callback.error(errorType.getErrorCode(), errorMsg);
    }

    public static boolean isAdShown(CsjSplashAdapter adapter) {
        return adapter.adShown;
    }

    /**
     * Returns the value it just set.
     */
    public static boolean setAdShown(CsjSplashAdapter adapter, boolean value) {
        adapter.adShown = value;
        return value;
    }

    /**
     * Static entry point that the SDK listener in loadAd uses to route failures into
     * reportLoadError.
     */
    public static void notifyError(CsjSplashAdapter adapter, SplashErrorType type,
                                   CSJAdError error, FeedAdLoader.LoadCallback<AdResult<CSJSplashAd>> callback) {
        adapter.reportLoadError(type, error, callback);
    }

    @Override
    public void showBanner(ViewGroup adContainer, @NonNull BannerAd.BannerAdListener listener) {
        loadBanner(adContainer, listener, false);
    }

    @Override
    public void showError(int code, String msg, BannerAd.BannerAdListener listener) {
        reportEvent(event, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        trackState(true, false);
        if (listener != null) listener.onError(code, msg);
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            markStep();
            MediationSplashManager manager = splashAd.getMediationManager();
            if (manager != null) manager.destroy();
        }
        trackState(false, true);
    }

    public static float markStep() { return 0.17595088f; }

    public static int trackState(boolean feature, boolean value) { return -791889348; }
}
