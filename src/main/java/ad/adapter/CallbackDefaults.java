/*
 * A call to show or loadFullScreen wraps the caller's listener in a VideoListener and hands it to
 * the FeedAdLoader. The loader either passes on an ad kept by an earlier onDataLoaded, or calls
 * loadAd and then showAd. showAd attaches the SDK interaction listener, whose events report stats
 * through the static reportShown and reportClicked helpers before reaching the VideoListener. The
 * constructor reads getSlotType, so that one value fixes the loader's cache key, the report event
 * and every stats call of this instance.
 */
package ad.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import app.ads10.AdConfigProvider;
import app.ads2.DataCallback;
import app.ads2.FullScreenAd;
import app.ads2.SplashAdLoader;
import app.ads4.AdCache;
import app.ads4.BiddingInfo;
import app.ads6.DeviceUtils;
import app.data.AdData;
import app.stats.AdStatsReporter;
import com.adsdk.lib.core.bean.ActionReportBuilder;
import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;

/**
 * GroMore full-screen video adapter, the base of the interstitial adapter (an interstitial of the
 * mediation is a full-screen video). It loads through FeedAdLoader (so a preload is shown later), shows the
 * video over the activity and reports show, click, skip and close: as SplashAdLoader (close is onAdLoaded)
 * and as FullScreenAd (close is onAdClosed).
 */
public class CallbackDefaults extends AdReporter implements SplashAdLoader, FullScreenAd, DataCallback,
        FeedAdLoader.LoaderListener<AdResult<TTFullScreenVideoAd>, CallbackDefaults.VideoListener> {
    /**
     * Built once in the constructor from channel, slot type and ad id, joined by bars. A null ad
     * id becomes empty, so channel c with type 5 and no id gives the key c|5|.
     */
    private final FeedAdLoader<AdResult<TTFullScreenVideoAd>, VideoListener> loader;
    /**
     * Set on the first click and never cleared, so only the first click over this adapter's life
     * is counted in stats; later clicks still reach the listener.
     */
    private boolean clicked;

    public CallbackDefaults(AdConfig3 config, AdInfo info, Activity activity, boolean z) {
        super(config, info, activity, z);
        this.event = ActionReportBuilder.create(config, getSlotType(), getSource());
        String adId = getSource().getAdId();
        this.loader = new FeedAdLoader<>(getSource().getChannel(), getSlotType(), adId == null ? "" : adId);
    }

    /** The ad kind of the config (5: full-screen video). */
    public int getSlotType() {
        // Also the AdCache record key and the stats slot type, so changing it moves this adapter's
        // preloads, cache records and reports together.
        return 5;
    }

    /** 1: full-screen video, 2: interstitial. */
    public int getFormat() {
        return 1;
    }

    public String getAdType() {
        return "fullscreen";
    }

    /** Loads (or takes the preloaded) video and shows it, reporting to the listener. */
    public void show(SplashAdLoader.SplashListener listener) {
        loader.bind(this, new VideoListener() {
            @Override
            public void onShow(String codeId) {
                if (listener != null) {
                    listener.onAdShow(codeId);
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onSkip() {
                if (listener != null) {
                    listener.onSkip();
                }
            }

            // The splash-style listener has no close callback of its own, so the video's close is
            // passed on as onAdLoaded with the code id.
            @Override
            public void onClose(String codeId) {
                if (listener != null) {
                    listener.onAdLoaded(codeId);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    @Override
    public void setListener(@NonNull SplashListener listener) {
        show(listener);
    }

    @Override
    public void loadAd(SplashListener listener, boolean useTtSdk) {
        show(listener);
    }

    @Override
    public void showFullScreen(FullScreenAdListener listener) {
        // Passing false keeps any preloaded ad, so a preceding onDataLoaded is shown without a
        // second load.
        loadFullScreen(listener, false);
    }

    @Override
    public void loadFullScreen(FullScreenAdListener listener, boolean noAdCache) {
        // With noAdCache the kept ad for this key is dropped first, so bind finds nothing and
        // loads a new video.
        if (noAdCache) {
            loader.reset();
        }
        loader.bind(this, new VideoListener() {
            @Override
            public void onShow(String codeId) {
                if (listener != null) {
                    listener.onAdShow(codeId);
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onSkip() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onClose(String codeId) {
                if (listener != null) {
                    listener.onAdClosed(codeId);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /**
     * Preload: the loaded result is kept in the loader's cache and the AdData hears success or the
     * error; nothing is shown.
     */
    @Override
    public void onDataLoaded(@NonNull AdData data) {
        loader.onDataLoaded(this, data);
    }

    @Override
    public void loadAd(FeedAdLoader.LoadCallback<AdResult<TTFullScreenVideoAd>> callback) {
        // The holder is created before the slot because BiddingInfo keys its bidding extras on
        // this same object, which is later passed to success and on to showAd.
        AdResult<TTFullScreenVideoAd> result = new AdResult<>();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Orientation is 2 when the config asks for horizontal video and 1 otherwise; the
        // mediation extras carry the cache record for this slot type and the bidding data of this
        // load.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(getSource().getAdId())
                .setOrientation(adSlot.getOrientation() == AdConfig3.VIDEO_ORIENTATION_HORIZONTAL ? 2 : 1)
                .setUserID(AdConfigProvider.getInstance().getUserId())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("adCacheRecord", AdCache.getRecord(getSlotType()))
                        .setExtraObject("biddingResult", BiddingInfo.getInstance(result).getExtras())
                        .setBidNotify(true)
                        .build())
                .build();
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK code and message are folded into the text under the single
                // VIDEO_LOAD_ERROR code: SDK code 7 with message m gives 42001 and "video load
                // error 7 m".
                if (callback != null) {
                    callback.error(AdError.VIDEO_LOAD_ERROR.getErrorCode(),
                            AdError.VIDEO_LOAD_ERROR.getMessage() + " " + code + " " + message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Only this cached overload carries the ad, so it alone fills the holder and
                // reports success; the load callback and the no-argument cached callback do
                // nothing.
                result.setAd(ad);
                if (callback != null) {
                    callback.success(getSource().getAdId(), result);
                }
            }
        });
    }

    @Override
    public void showAd(AdResult<TTFullScreenVideoAd> result, VideoListener listener) {
        TTFullScreenVideoAd ad = result.getAd();
        Activity activity = getActivity();
        // A missing ad, or a gone or finishing activity, ends the show with VIDEO_UNKNOWN_ERROR
        // through showError instead of showing.
        if (ad == null || activity == null || activity.isFinishing()) {
            showError(AdError.VIDEO_UNKNOWN_ERROR.getErrorCode(), AdError.VIDEO_UNKNOWN_ERROR.getMessage(), listener);
            return;
        }
        // The interaction listener is attached before showFullScreenVideoAd so that the show,
        // click and close events of this display reach it.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportShown(CallbackDefaults.this, app.ads6.CallbackDefaults.getFullScreenEcpm(ad), getSlotType());
                listener.onShow(getSource().getAdId());
            }

            @Override
            public void onAdVideoBarClick() {
                if (!clicked) {
                    clicked = true;
                    reportClicked(CallbackDefaults.this, app.ads6.CallbackDefaults.getFullScreenEcpm(ad), getSlotType());
                }
                listener.onClick();
            }

            @Override
            public void onAdClose() {
                listener.onClose(getSource().getAdId());
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkip();
            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    /** Reports a video of the slot type shown (stats, cache record, status): the video adapters share it. */
    static void reportShown(AdReporter reporter, MediationAdEcpmInfo info, int slotType) {
        // With null eCPM info all three stay null, the event is left unchanged and only
        // resolveSessionId below may supply a request id.
        String platform = null;
        String ecpm = null;
        String requestId = null;
        if (info != null) {
            platform = DeviceUtils.normalizeValue(info.getSdkName(), info.getCustomSdkName());
            ecpm = info.getEcpm();
            requestId = info.getRequestId();
            reporter.event.platform(platform).codeId(info.getSlotId()).ecpm(ecpm);
        }
        requestId = reporter.resolveSessionId(platform, requestId);
        AdStatsReporter.getInstance().reportShow(requestId, slotType, ecpm, platform);
        // Saved under the slot type, the same key loadAd passes to AdCache.getRecord when building
        // the next slot's adCacheRecord extra.
        AdCache.saveRecord(slotType, platform, ecpm);
        reporter.notifyStatus(reporter.getSource().getAdId(), slotType);
    }

    /** Reports the first click on a video of the slot type. */
    static void reportClicked(AdReporter reporter, MediationAdEcpmInfo info, int slotType) {
        // Platform is derived as in reportShown; a null info gives a null platform and a null
        // request id to resolveSessionId.
        String platform = info == null ? null : DeviceUtils.normalizeValue(info.getSdkName(), info.getCustomSdkName());
        AdStatsReporter.getInstance().reportClick(reporter.resolveSessionId(platform, info == null ? null : info.getRequestId()),
                slotType, platform);
        AdConfigProvider.getInstance().recordClick(platform, slotType);
    }

    /**
     * Reached by the loader on a failed load and by showAd's guard; a null listener makes the
     * error silent.
     */
    @Override
    public void showError(int code, String message, VideoListener listener) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    /** The events of one shown video, handed on to the caller's listener type. */
    public interface VideoListener {
        void onShow(String codeId);

        void onClick();

        void onSkip();

        void onClose(String codeId);

        void onError(int code, String message);
    }
}
