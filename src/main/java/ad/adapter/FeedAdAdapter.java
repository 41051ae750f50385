/*
 * Adapts one SDK feed (native) ad to the app's NativeAdBinder interface. requestAd builds an ad
 * slot, loads a single feed ad and hands it to a FeedAdLoader callback. showAd stores the holder
 * and listener that the other methods read. registerViewForInteraction attaches views to the
 * stored ad with an internal listener that reports show and click events, records eCPM and bidding
 * data, and forwards clicks. onDataLoaded and setListener delegate to the loader with this adapter
 * as its LoaderListener, and adHolder and listener are set only in showAd, so registration and
 * destroy act on an ad only after showAd has run.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Locale;

import app.ads2.DataCallback;
import app.ads2.NativeAdBinder;

import app.ads4.AdCache;
import app.ads4.BiddingInfo;

import app.build.StringDecoder;

import app.ads10.AdConfigProvider;

import app.data.AdData;

import app.stats.AdStatsReporter;

import app.ads6.CallbackDefaults;
import app.ads6.DeviceUtils;
import app.ads6.ScreenUtils2;

import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.ActionReportBuilder;

public class FeedAdAdapter extends AdReporter implements NativeAdBinder,
        DataCallback,
        FeedAdLoader.LoaderListener<AdResult<TTFeedAd>, NativeAdBinder.InteractionListener> {
    /**
     * Built from the source channel as position id and the ad id; onDataLoaded and setListener
     * both hand work to it, passing this adapter as the callback target.
     */
    private final FeedAdLoader<AdResult<TTFeedAd>, InteractionListener> loader;
    /**
     * Set only by showAd; while null, registration fails with FEED_UNKNOWN_ERROR and destroy
     * releases nothing.
     */
    private AdResult<TTFeedAd> adHolder;
    /**
     * Consumer listener stored by showAd; failWith and click forwarding read it and skip it when
     * null.
     */
    private InteractionListener listener;

    public FeedAdAdapter(
            AdConfig3 config,
            AdInfo info,
            Activity activity
    ) {
        super(config, info, activity, false);
        // One event builder is reused for every report of this adapter and is updated in place
        // with platform, code id and eCPM when the ad shows.
        this.event = ActionReportBuilder.create(
                config,
                0,
                getSource()
        );
        final String positionId = getSource().getChannel();
        final String adId = getSource().getAdId();
        // A null ad id becomes an empty string, so the loader never receives null.
        this.loader = new FeedAdLoader<>(
                positionId, 0, adId != null ? adId : ""
        );
    }

    @Override
    public void registerViewForInteraction(
            Activity activity, ViewGroup clickView, List<View> clickViews, List<View> creativeViews, List<View> adLogoView, TTNativeAd.AdInteractionListener listener, IMediationViewBinder trackViewBinder
    ) {
        // Registration needs the ad stored by showAd; with no holder, or a holder without an ad,
        // control falls through to failWith, which reports the error event and notifies the stored
        // listener.
        if (this.adHolder != null) {
            marker(1126436850, -4055617281189626191L, -1185398630);
            TTFeedAd ttFeedAd = this.adHolder.getAd();
            if (ttFeedAd != null) {
                // The SDK receives the adapter's own listener from createInteractionListener
                // rather than the listener parameter, so show and click reporting always runs
                // through this class.
                ttFeedAd.registerViewForInteraction(
                        activity, clickView, clickViews, creativeViews, adLogoView, createInteractionListener(), trackViewBinder
                );
                return;
            }
        }
        AdError error = AdError.FEED_UNKNOWN_ERROR;
        this.failWith(error.getErrorCode(), error.getMessage(), this.listener);
        marker(-1868996357, 5499832638460077101L, 50822598);
    }

    private TTNativeAd.AdInteractionListener createInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdShow(TTNativeAd ad) {
                // These stay null when there is no holder or no eCPM info, and are then passed as
                // null to the session lookup, stats report and cache record.
                String ecpm = null;
                String source = null;
                String returnId = null;
                AdResult<TTFeedAd> holder = FeedAdAdapter.this.adHolder;
                if (holder != null) {
                    MediationAdEcpmInfo showEcpm = CallbackDefaults.getFeedEcpm(holder.getAd());
                    if (showEcpm != null) {
                        source = DeviceUtils.normalizeValue(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                        // Platform and slot id are written only when the normalized network name
                        // is non-empty, while request id and eCPM are taken whenever eCPM info
                        // exists.
                        if (!DeviceUtils.isNullOrEmpty(source)) {
                            FeedAdAdapter.this.event
                                    .platform(source)
                                    .codeId(showEcpm.getSlotId())
                                    .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        returnId = showEcpm.getRequestId();
                        ecpm = showEcpm.getEcpm();
                        FeedAdAdapter.this.event.ecpm(ecpm);
                    }
                }
                // The session id comes from the network name and request id, and the same id goes
                // to the stats report (code 5) and the action report, so the two can be matched.
                final String sessionId = FeedAdAdapter.this.resolveSessionId(source, returnId);
                AdStatsReporter.getInstance().report(sessionId, 5, ecpm, source);
                FeedAdAdapter.this.reportAction(FeedAdAdapter.this.event, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", sessionId);
                AdCache.saveRecord(FeedAdAdapter.this.event.getType(), source, ecpm);
                // The bidding info kept for the shown holder receives the displayed eCPM.
                BiddingInfo.from(FeedAdAdapter.this.adHolder).reportLoss(ecpm);
            }

            @Override
            public void onAdCreativeClick(View view , TTNativeAd ad) { }

            @Override
            public void onAdClicked(View view , TTNativeAd ad) {
                FeedAdAdapter.this.reportEvent(FeedAdAdapter.this.event, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // eCPM is read from the clicked ad the SDK passes in, not the stored holder, and
                // the normalized network name is recorded with the config provider.
                MediationAdEcpmInfo ecpmInfo = CallbackDefaults.getNativeEcpm(ad);
                if (ecpmInfo != null) {
                    final String newSdkName = DeviceUtils.normalizeValue(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                    AdConfigProvider.getInstance().recordPlatform(newSdkName, 0);
                }
                // The consumer hears of the click only after the click event has been reported.
                if (FeedAdAdapter.this.listener != null) {
                    FeedAdAdapter.this.listener.onAdClicked();
                }
            }

        };
    }

    @Override
    public void onDataLoaded(@NonNull AdData response) {
        this.loader.dispatchData(this, response);
    }

    @Override
    public void failWith(int errorCode, String message, InteractionListener listener) {
        // The error event is reported before, and regardless of, any listener notification.
        reportEvent(this.event, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        marker(1739949620, 6033638541475753709L, 1962252594);
        if (listener != null) {
            listener.onError(errorCode, message);
        }
    }

    @Override
    public void requestAd(FeedAdLoader.LoadCallback<AdResult<TTFeedAd>> callback) {
        // Created before the slot so BiddingInfo.from(result) extras can be attached to the
        // request; the same object is filled and returned on success.
        final AdResult<TTFeedAd> result = new AdResult<>();
        final TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this.getActivity());
        // Requests exactly one ad, with video set to autoplay muted, the cached record for this
        // event type, the bidding extras, and bid notification enabled.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getSource().getAdId())
                .setImageAcceptedSize(ScreenUtils2.pxToDp(this.getActivity(), this.adSlot.getAdWidth()), this.adSlot.getAdHeight())
                .setAdCount(1)
                .setUserID(AdConfigProvider.getInstance().getUserId())
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCache.getRecord(this.event.getType()))
                                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), BiddingInfo.from(result).getExtras())
                                .setBidNotify(true)
                                .setMuted(true)
                                .build()
                )
                .build();

        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdError error = AdError.FEED_LOAD_ERROR;
                // The SDK's code and message are folded into the text alongside FEED_LOAD_ERROR's
                // message using the default locale, while the reported code is FEED_LOAD_ERROR's
                // own.
                final String formattedMessage = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                        error.getMessage(), code, message);
                if (callback != null) {
                    callback.error(error.getErrorCode(), formattedMessage);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list is reported as FEED_EMPTY_AD.
                if (ads == null || ads.isEmpty()) {
                    AdError error = AdError.FEED_EMPTY_AD;
                    if (callback != null) {
                        callback.error(error.getErrorCode(), error.getMessage());
                    }
                    return;
                }
                // Only the first ad is used, matching the count of 1; with a null callback the ad
                // is dropped and result stays empty.
                if (callback != null) {
                    TTFeedAd ttFeedAd = ads.get(0);
                    result.setAd(ttFeedAd);
                    callback.success(
                            getSource().getAdId(),
                            result
                    );
                }
            }
        });
    }

    @Override
    public void setListener(InteractionListener listener) {
        // Binding goes through the loader; the listener field itself is set later by showAd.
        this.loader.bindListener(this, listener);
    }

    @Override
    public void destroy() {
        // Only the ad stored by showAd is destroyed; when showAd never ran, nothing is released.
        AdResult<TTFeedAd> currentAdHolder = FeedAdAdapter.this.adHolder;
        if (currentAdHolder != null) {
            marker(2030625940, -8245490701731326711L, -1053942360);
            TTFeedAd tTFeedAd = currentAdHolder.getAd();
            if (tTFeedAd != null) {
                tTFeedAd.destroy();
            }
        }
        marker(525587591, -1423954933231776523L, 1971086476);
    }

    @Override
    public void showAd(AdResult<TTFeedAd> holder, InteractionListener listener) {
        // Holder and listener are stored before any check, so later registration uses this holder
        // even after a type error; holder must be non-null and hold an ad, since both are
        // dereferenced directly.
        this.adHolder = holder;
        marker(218972911, 8493820506697251040L, 2023717554);
        TTFeedAd ad = adHolder.getAd();
        this.listener = listener;
        MediationNativeManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            marker(1511598783, 3140233240774490820L, -1589820758);
            // Only non-express ads reach onAdShow; express ones produce FEED_TYPE_ERROR.
            if (mediationManager.isExpress()) {
                AdError error = AdError.FEED_TYPE_ERROR;
                if (listener != null) {
                    listener.onError(error.getErrorCode(), error.getMessage());
                }
            } else {
                marker(-1023183549, 2989792074653331502L, -416263074);
                // Best eCPM and cache list are saved for this holder before the listener hears the
                // ad is ready; the later show callback reads the same holder's bidding info.
                BiddingInfo.from(holder).update(
                        mediationManager.getBestEcpm(),
                        mediationManager.getCacheList()
                );
                if (listener != null) {
                    listener.onAdShow(ad);
                }
            }
        } else {
            // An ad without a mediation manager is reported as FEED_UNKNOWN_ERROR.
            marker(1055883136, -2203611464687867934L, -1879985412);
            AdError error = AdError.FEED_UNKNOWN_ERROR;
            if (listener != null) {
                listener.onError(error.getErrorCode(), error.getMessage());
            }
        }
        marker(770986780, -2781267819213486788L, -1605550763);
    }

    // Always returns the same value and has no side effects.
    public static int marker(int first, long second, int third) {
        return 2021624985;
    }
}
