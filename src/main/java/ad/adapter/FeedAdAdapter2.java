/*
 * Adapts one feed ad from the ad SDK's mediation layer to the app's NativeAd2 contract, loading
 * it, rendering it into a caller-supplied container and reporting its lifecycle. The caller's
 * loadNativeAd stores the container and hands this adapter and the caller's listener to a
 * FeedAdLoader. loadAd requests a single feed ad and returns it in an AdResult holder; onAdLoaded
 * keeps that holder, attaches dislike and render callbacks and starts rendering. The render
 * callbacks place the ad view into the stored container and report show and click statistics
 * through the shared event builder. The same AdResult instance is the key for BiddingInfo at
 * request, render and show time, and the show path saves an AdCache record that the next request
 * reads back.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Locale;

import app.ads2.DataCallback;
import app.ads2.NativeAd2;

import app.ads4.AdCache;
import app.ads4.BiddingInfo;

import app.ads6.CallbackDefaults;
import app.ads6.ScanFeatureManager;
import app.ads6.DeviceUtils;
import app.ads6.ScreenUtils2;

import app.ads10.AdConfigProvider;

import app.build.StringDecoder;

import app.stats.AdStatsReporter;

import app.data.AdData;

import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.ActionReportBuilder;

/**
 * 信息流广告适配器
 */
public class FeedAdAdapter2 extends AdReporter
        implements NativeAd2, DataCallback,
        FeedAdLoader.LoaderListener<AdResult<TTFeedAd>, NativeAd2.NativeAdListener> {

    /**
     * Built once per adapter from the source's channel and ad id; it receives this adapter both as
     * listener and as data callback.
     */
    private final FeedAdLoader<AdResult<TTFeedAd>, NativeAdListener> loader;
    /**
     * Set in onAdLoaded before any validity check, so destroy can still reach an ad that later
     * failed to render; it is never cleared.
     */
    private AdResult<TTFeedAd> feedAd;
    /**
     * Replaced on every loadNativeAd call; the dislike and render callbacks read it lazily, so
     * they always use the most recent container.
     */
    private ViewGroup container;

    /**
     * The constructor creates the report event from the slot and source before the loader exists,
     * because the show and click callbacks later mutate this same event.
     */
    public FeedAdAdapter2(AdConfig3 adSlot, AdInfo source, Activity activity) {
        super(adSlot, source, activity, false);
        traceEvent("");
        this.event = ActionReportBuilder.create(adSlot, 0, getSource());
        String channel = getSource().getChannel();
        String adId = getSource().getAdId();
        traceEvent("");
        // A null ad id is turned into an empty string so the loader is never constructed with
        // null; the request itself still uses getSource().getAdId() unchanged.
        if (adId == null) adId = "";
        this.loader = new FeedAdLoader<>(channel, 0, adId);
    }

    @Override
    public void onDataLoaded(@NonNull AdData data) {
        // Incoming data is passed straight to the loader together with this adapter, so the loader
        // decides what to do with it.
        loader.handleData(this, data);
        traceEvent("");
    }

    @Override
    public void loadNativeAd(ViewGroup container, @NonNull NativeAdListener nativeAdListener, boolean isLoadOnCurrentAutoRefresh) {
        // The container must be stored before attach, since render success and dislike handling
        // write into it.
        this.container = container;
        trackStep();
        // Only a load outside the current auto-refresh cycle resets the loader; showNativeAd
        // passes true and therefore keeps the loader's state.
        if (!isLoadOnCurrentAutoRefresh) {
            loader.reset();
        }
        buildTag(0.79596204F, 0.3897625508286512, 0.8787496814260676, 0.12093234F);
        loader.attach(this, nativeAdListener);
    }

    @Override
    public void showNativeAd(ViewGroup container, @NonNull NativeAdListener listener) {
        // Showing is the same as loading with the auto-refresh flag set, so it never resets the
        // loader.
        loadNativeAd(container, listener, true);
    }

    @Override
    public void loadAd(FeedAdLoader.LoadCallback<AdResult<TTFeedAd>> loadListener) {
        // This holder is created before the slot is built because BiddingInfo.forHolder(result)
        // attaches bidding extras to it, and the same object is later filled with the ad and
        // passed on.
        final AdResult<TTFeedAd> result = new AdResult<>();
        trackStep();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());

        // 构造代码位参数
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getSource().getAdId())
                .setExpressViewAcceptedSize(ScreenUtils2.pxToDp(getActivity(), this.adSlot.getAdWidth()), 0);

        trackStep();
        // Exactly one ad is requested; onFeedAdLoad uses only the first list entry anyway.
        builder.setAdCount(1)
                .setUserID(AdConfigProvider.getInstance().getUserId());

        MediationAdSlot.Builder mediationBuilder = new MediationAdSlot.Builder();
        // Video ads are configured to autoplay muted with autoplay policy 1.
        mediationBuilder.setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build());
        traceEvent("");
        trackStep();
        // Reads the record that onAdShow saved under the same event type, so a previous show's
        // platform and eCPM travel with the next request.
        mediationBuilder.setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCache.getRecord(this.event.getType()));
        mediationBuilder.setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), BiddingInfo.forHolder(result).getExtras());
        trackStep();
        // Bid notification is turned on; the matching updateBidding and reportLoss calls happen in
        // onAdLoaded and onAdShow.
        mediationBuilder.setBidNotify(true);
        builder.setMediationAdSlot(mediationBuilder.build());

        // 加载广告
        adNative.loadFeedAd(builder.build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                AdError adError = AdError.FEED_LOAD_ERROR;
                formatTag("", 0.11564678F, -4366485481316936945L);
                // The decoded pattern is formatted with the error message, the SDK code and the
                // SDK text, using the device locale.
                String formatError = String.format(Locale.getDefault(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adError.getMessage(), i, s);
                if (loadListener != null) {
                    loadListener.error(adError.getErrorCode(), formatError);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null or empty list is treated as a load failure with FEED_EMPTY_AD rather than
                // as success.
                if (list == null || list.isEmpty()) {
                    AdError adError = AdError.FEED_EMPTY_AD;
                    formatTag("", 0.42217094F, -2611439501122534165L);
                    if (loadListener != null) {
                        loadListener.error(adError.getErrorCode(), adError.getMessage());
                    }
                } else {
                    isSkipped();
                    // When there is no load callback, the ad is not stored in the holder and
                    // nothing is reported.
                    if (loadListener != null) {
                        TTFeedAd ad = list.get(0);
                        result.setAd(ad);
                        loadListener.onSuccess(getSource().getAdId(), result);
                    }
                }
                hashStep(3122191788650061543L, -1726952198);
            }

            public static String formatTag(String s, float f, long l) {
                return "";
            }

            public static long hashStep(long l, int i) {
                return 5818117984407981478L;
            }

            public static boolean isSkipped() {
                return false;
            }

            public static double weightFor(int i, long l) {
                return 0.9707172517913738;
            }
        });
        buildTag(0.9342563F, 0.7536562732645463, 0.9593771614094427, 0.5075005F);
    }

    @Override
    public void destroy() {
        // Both the holder and its ad may be null, for example before any load finished or after
        // onAdLoaded received an empty holder.
        if (feedAd != null) {
            trackStep();
            TTNativeAd nativeAd = feedAd.getAd();
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
        buildTag(0.6172365F, 0.6968792086965536, 0.13169193412407165, 0.6104678F);
    }

    @Override
    public void notifyError(int errorCode, String message, NativeAdListener listener) {
        // Errors coming from the loader are reported against the event with the message before the
        // caller's listener is told.
        reportEvent(this.event, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        if (listener != null) {
            listener.onError(errorCode, message);
        }
        buildTag(0.8613575F, 0.34898426809820715, 0.2223667274660348, 0.99398947F);
    }

    @Override
    public void onAdLoaded(AdResult<TTFeedAd> result, NativeAdListener listener) {
        // The holder is kept even when it turns out to be unusable, which lets destroy handle it
        // later.
        this.feedAd = result;
        trackStep();
        TTFeedAd nativeAd = result.getAd();
        if (nativeAd == null) {
            AdError adError = AdError.FEED_UNKNOWN_ERROR;
            // A holder without an ad goes through notifyError, so it is reported as well as
            // forwarded; the branches below only notify the listener.
            notifyError(adError.getErrorCode(), adError.getMessage(), listener);
            traceEvent("");
            return;
        }
        MediationNativeManager manager = nativeAd.getMediationManager();
        if (manager != null) {
            buildTag(0.9717309F, 0.2762959080726227, 0.295848252370273, 0.71420854F);
            // Only express ads are rendered; a native (non-express) mediation ad is rejected with
            // FEED_TYPE_ERROR.
            if (manager.isExpress()) {
                // Both callbacks are attached before render() so that no render result is missed.
                nativeAd.setDislikeCallback(getActivity(), createDislikeCallback());
                nativeAd.setExpressRenderListener(createRenderListener(nativeAd, listener));
                // 启动渲染
                buildTag(0.89211833F, 0.5331762533484758, 0.931160245445429, 0.01854062F);
                // The best eCPM and cache list known at this point are recorded against the same
                // holder used at request time.
                BiddingInfo.forHolder(result).updateBidding(manager.getBestEcpm(), manager.getCacheList());
                nativeAd.render();
            } else {
                AdError adError = AdError.FEED_TYPE_ERROR;
                buildTag(0.90593314F, 0.5838069104898727, 0.1162241658210037, 0.163548F);
                if (listener != null) {
                    listener.onError(adError.getErrorCode(), adError.getMessage());
                }
            }
        } else {
            // Without a mediation manager the ad type cannot be checked, so it is reported as
            // FEED_UNKNOWN_ERROR.
            trackStep();
            AdError adError = AdError.FEED_UNKNOWN_ERROR;
            if (listener != null) {
                listener.onError(adError.getErrorCode(), adError.getMessage());
            }
        }
        trackStep();
    }

    private TTAdDislike.DislikeInteractionCallback createDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason clears the whole current container, removing the ad
                // from view.
                if (getContainer(FeedAdAdapter2.this) != null) {
                    getContainer(FeedAdAdapter2.this).removeAllViews();
                }
            }

            @Override
            public void onCancel() {
            }

            public static float measureWeight(String s, String s1) {
                return 0.5016891F;
            }

            public static double scaleValue(float f, int i) {
                return 0.7106543483863175;
            }

            public static String emptyTag() {
                return "";
            }

            public static long mixSeed(long l, String s) {
                return 7651707866340054545L;
            }

            public static float blendRatio(float f, long l, long l1) {
                return 0.1690734F;
            }
        };
    }

    private MediationExpressRenderListener createRenderListener(TTFeedAd ttFeedAd, final NativeAdListener nativeAdListener) {
        return new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String s, int i) {
                // A render failure is reported only to the listener, formatted like a load error
                // with the render code and text.
                AdError adError = AdError.FEED_RENDER_FAILED;
                recordStep(1645024786, -7097252571063253055L, 704223137, 777381957);
                String formatError = String.format(Locale.getDefault(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adError.getMessage(), i, s);
                if (nativeAdListener != null) {
                    nativeAdListener.onError(adError.getErrorCode(), formatError);
                }
            }

            @Override
            public void onAdClick() {
                // Both values stay null when no best-eCPM info is available; resolveSessionId is
                // called with whatever remains.
                String sdkName = null, listOrId = null;
                MediationAdEcpmInfo bestEcpm = CallbackDefaults.getFeedEcpm(ttFeedAd);
                if (bestEcpm != null) {
                    // listOrId holds the request id of the winning eCPM entry.
                    listOrId = bestEcpm.getRequestId();
                    traceStep("", "", -3669175160152118395L, 0.8461020772121046);
                    sdkName = DeviceUtils.normalizeValue(bestEcpm.getSdkName(), bestEcpm.getCustomSdkName());
                }
                listOrId = resolveSessionId(sdkName, listOrId);
                // The click is reported with the resolved id, the constant 5 and the SDK name,
                // then logged on the event and recorded by the config provider before the listener
                // is told.
                AdStatsReporter.getInstance().reportClick(listOrId, 5, sdkName);
                traceStep("", "", -8006880245116427861L, 0.829555783903472);
                reportEvent(event, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                AdConfigProvider.getInstance().recordClick(sdkName, 0);
                if (nativeAdListener != null) {
                    traceStep("", "", 8466434160449382327L, 0.17662982577877506);
                    nativeAdListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // The float view is added to the container when the ad is shown, before any
                // reporting.
                ScanFeatureManager.addFloatView(getContainer(FeedAdAdapter2.this));
                traceStep("", "", 5112243745682138354L, 0.27759565059822444);
                String platform = null, ecpm = null, slotId = null;
                MediationAdEcpmInfo bestEcpm = CallbackDefaults.getFeedEcpm(ttFeedAd);
                if (bestEcpm != null) {
                    platform = DeviceUtils.normalizeValue(bestEcpm.getSdkName(), bestEcpm.getCustomSdkName());
                    computeCode(0.6269508F, false, 0.3841712192125336);
                    // Platform, code id and ext value are written to the shared event only when
                    // the normalized SDK name is non-empty; the eCPM is written whenever eCPM info
                    // exists.
                    if (!DeviceUtils.isNullOrEmpty(platform)) {
                        event.platform(platform).codeId(bestEcpm.getSlotId()).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // slotId here holds the request id, not the slot id passed to codeId above.
                    slotId = bestEcpm.getRequestId();
                    ecpm = bestEcpm.getEcpm();
                    noOp();
                    event.ecpm(ecpm);
                }
                slotId = resolveSessionId(platform, slotId);
                // Uses the same constant 5 as the click report, so show and click records line up.
                AdStatsReporter.getInstance().reportShow(slotId, 5, ecpm, platform);
                reportAction(event, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", slotId);
                computeCode(0.76221126F, false, 0.5359412714542277);
                // The saved record is keyed by event type, which is the key loadAd reads on the
                // next request.
                AdCache.saveRecord(event.getType(), platform, ecpm);
                // Bidding loss is reported against the stored holder with the shown eCPM, which
                // may be null when no eCPM info exists.
                BiddingInfo.forHolder(getFeedAdHolder(FeedAdAdapter2.this)).reportLoss(ecpm);
                noOp();
                if (nativeAdListener != null) {
                    nativeAdListener.onAdShow();
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                // The view is fetched from the ad rather than taken from the callback argument.
                View adView = ttFeedAd.getAdView();
                if (adView != null) {
                    traceStep("", "", 8064060749389248342L, 0.42144257895489257);
                    // An Android view can have only one parent, so the ad view is detached from
                    // any previous parent before being added; otherwise addView would throw.
                    ViewParent parent = adView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(adView);
                    }
                    recordStep(1776844244, -463490040124420120L, 1761295712, 16301213);
                    // The container is emptied first so that only this ad view is shown in it.
                    getContainer(FeedAdAdapter2.this).removeAllViews();
                    getContainer(FeedAdAdapter2.this).addView(adView);
                }
            }

            public static boolean verifyStep(int i, double d, int i1, long l) {
                return true;
            }

            public static boolean traceStep(String s, String s1, long l, double d) {
                return true;
            }

            public static void noOp() {
            }

            public static void recordStep(int i, long l, int i1, int i2) {
            }

            public static int computeCode(float f, boolean z, double d) {
                return 984382364;
            }
        };
    }

    /**
     * A static accessor that lets the anonymous callbacks read the current container field at the
     * moment they run.
     */
    public static ViewGroup getContainer(FeedAdAdapter2 feedAdAdapter2) {
        return feedAdAdapter2.container;
    }

    /**
     * Returns the holder stored by onAdLoaded, or null if no load has completed yet.
     */
    public static AdResult getFeedAdHolder(FeedAdAdapter2 feedAdAdapter2) {
        return feedAdAdapter2.feedAd;
    }

    public static String buildTag(float scale, double offset, double alpha, float ratio) {
        return "";
    }

    public static double trackStep() {
        return 0.8018364172709881;
    }

    public static int traceEvent(String dst) {
        return 925715308;
    }
}
