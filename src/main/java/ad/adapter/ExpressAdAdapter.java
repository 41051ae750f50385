/*
 * A show through loadNativeAd or showNativeAd stores the container and hands the listener to the
 * FeedAdLoader. loadAd builds a GDT NativeExpressAD whose single listener handles the load and
 * also the later render, exposure, click and close events. That listener is made at load time,
 * possibly for a preload, so it reads the container, adListener and shown from fields that are
 * filled later. showAd calls render, and the render callback puts the view into the container.
 */
package ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import app.ads10.AdConfigProvider;
import app.ads2.DataCallback;
import app.ads2.NativeAd2;
import app.ads4.AdCache;
import app.ads6.ScanFeatureManager;
import app.ads6.ScreenUtils2;
import app.data.AdData;
import app.stats.AdStatsReporter;
import com.adsdk.lib.core.bean.ActionReportBuilder;
import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;

/**
 * GDT (Youlianghui) express feed adapter: loads one express ad for the source's position id through
 * FeedAdLoader (so a preload is shown later), renders it into the container and reports show, click and
 * close (the close empties the container).
 */
public class ExpressAdAdapter extends AdReporter implements NativeAd2, DataCallback,
        FeedAdLoader.LoaderListener<AdResult<NativeExpressADView>, NativeAd2.NativeAdListener> {
    /**
     * GDT express views give no platform name here, so every report uses this fixed value and
     * passes a null request id to resolveSessionId.
     */
    private static final String PLATFORM = "gdt";
    private final FeedAdLoader<AdResult<NativeExpressADView>, NativeAdListener> loader;
    private ViewGroup container;
    private AdResult<NativeExpressADView> shown;
    /**
     * Set in showAd; the load-time listener reaches the current caller only through this field, so
     * render, exposure and click events before a show are not forwarded.
     */
    private NativeAdListener adListener;

    public ExpressAdAdapter(AdConfig3 config, AdInfo info, Activity activity) {
        super(config, info, activity, false);
        this.event = ActionReportBuilder.create(config, 0, getSource());
        String adId = getSource().getAdId();
        this.loader = new FeedAdLoader<>(getSource().getChannel(), 0, adId == null ? "" : adId);
    }

    @Override
    public void onDataLoaded(@NonNull AdData data) {
        loader.onDataLoaded(this, data);
    }

    @Override
    public void loadNativeAd(ViewGroup parent, @NonNull NativeAdListener listener, boolean loadOnly) {
        // The latest container wins: the render, exposure and close callbacks read this field when
        // they fire.
        this.container = parent;
        // When loadOnly is false the kept preload is dropped and a new ad is loaded; showNativeAd
        // passes true, so a preload is used.
        if (!loadOnly) {
            loader.reset();
        }
        loader.bind(this, listener);
    }

    @Override
    public void showNativeAd(ViewGroup parent, @NonNull NativeAdListener listener) {
        loadNativeAd(parent, listener, true);
    }

    @Override
    public void loadAd(FeedAdLoader.LoadCallback<AdResult<NativeExpressADView>> callback) {
        AdResult<NativeExpressADView> result = new AdResult<>();
        // A configured width in pixels is converted to dp; zero or less asks GDT for full width,
        // and the height is always automatic.
        int widthDp = adSlot.getAdWidth() > 0 ? ScreenUtils2.pxToDp(getActivity(), adSlot.getAdWidth()) : ADSize.FULL_WIDTH;
        NativeExpressAD expressAd = new NativeExpressAD(getActivity(), new ADSize(widthDp, ADSize.AUTO_HEIGHT),
                getSource().getAdId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                // A null or empty list is reported as FEED_EMPTY_AD; otherwise only the first view
                // is kept, matching the single ad requested by loadAD(1).
                if (views == null || views.isEmpty()) {
                    callback.error(AdError.FEED_EMPTY_AD.getErrorCode(), AdError.FEED_EMPTY_AD.getMessage());
                    return;
                }
                result.setAd(views.get(0));
                callback.success(getSource().getAdId(), result);
            }

            // Rendering runs after showAd, so the failure goes to the show's listener rather than
            // to the load callback.
            @Override
            public void onRenderFail(NativeExpressADView view) {
                if (adListener != null) {
                    adListener.onError(AdError.FEED_RENDER_FAILED.getErrorCode(),
                            AdError.FEED_RENDER_FAILED.getMessage());
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                if (container != null) {
                    // A View may have only one parent, so it is detached from any former one
                    // first; the container is then emptied so that only this ad shows.
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                    }
                    container.removeAllViews();
                    container.addView(view);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                // The eCPM is taken from the view as text; stats are reported under slot type 5
                // and the cache record under the event's type.
                String requestId = resolveSessionId(PLATFORM, null);
                String ecpm = String.valueOf(view.getECPM());
                event.platform(PLATFORM).codeId(getSource().getAdId()).ecpm(ecpm);
                AdStatsReporter.getInstance().reportShow(requestId, 5, ecpm, PLATFORM);
                AdCache.saveRecord(event.getType(), PLATFORM, ecpm);
                ScanFeatureManager.addFloatView(container);
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                // Every click is reported here; there is no first-click flag as in the video
                // adapters.
                AdStatsReporter.getInstance().reportClick(resolveSessionId(PLATFORM, null), 5, PLATFORM);
                AdConfigProvider.getInstance().recordClick(PLATFORM, 0);
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError error) {
                // GDT's own code and message are passed through, not an AdError code.
                callback.error(error.getErrorCode(), error.getErrorMsg());
            }
        });
        expressAd.loadAD(1);
    }

    @Override
    public void showAd(AdResult<NativeExpressADView> result, NativeAdListener listener) {
        this.adListener = listener;
        this.shown = result;
        NativeExpressADView view = result.getAd();
        if (view == null) {
            showError(AdError.FEED_UNKNOWN_ERROR.getErrorCode(),
                    AdError.FEED_UNKNOWN_ERROR.getMessage(), listener);
            return;
        }
        // render triggers onRenderSuccess or onRenderFail on the load-time listener, which attach
        // the view or report the failure.
        view.render();
    }

    @Override
    public void showError(int code, String message, NativeAdListener listener) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void destroy() {
        // Only the most recently shown view is destroyed; a kept preload that was never shown is
        // not touched.
        if (shown != null && shown.getAd() != null) {
            shown.getAd().destroy();
        }
    }
}
