/*
 * Shows a splash ad from the SDK's PPSSplashView inside a caller-supplied container behind the
 * BannerAd interface. The constructor builds a reusable slot parameter builder from the configured
 * ad id and orientation. loadBanner checks the container and ad availability against that builder,
 * then creates the view, attaches a listener that maps load, dismiss and failure onto the
 * BannerAdListener, and starts loading. showBanner runs loadBanner, and destroy tears down the
 * last view created.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;

import java.util.ArrayList;
import java.util.List;

import app.ads2.BannerAd;

import app.build.StringDecoder;

import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.ActionReportBuilder;

public class SplashAdAdapter extends AdReporter implements BannerAd {
    /**
     * Built once in the constructor; each build() call yields the parameters used both for the
     * availability check and for the view.
     */
    private AdSlotParam.Builder slotBuilder;
    /**
     * Set by onAdLoaded and never reset; a dismissal before any successful load sends no timeout.
     */
    private boolean adLoaded;
    /**
     * Replaced on each loadBanner that passes its checks, so destroy reaches only the latest view.
     */
    private PPSSplashView splashView;

    public SplashAdAdapter(AdConfig3 config, AdInfo info, Activity activity) {
        super(config, info, activity, false);
        this.event = ActionReportBuilder.create(
                config,
                1,
                getSource()
        );
        marker(false, "", -329861310773671117L);
        buildSlotParam();
    }

    private void buildSlotParam() {
        // Configured orientation 0 maps to 1; every other value maps to 0.
        int hwOrientation = (this.adSlot.getOrientation()) == 0 ? 1 : 0;
        List<String> adIds = new ArrayList<>(1);
        adIds.add(getSource().getAdId());
        marker(true, "", 8730189822685038623L);
        this.slotBuilder = new AdSlotParam.Builder();
        this.slotBuilder.setAdIds(adIds)
                .setDeviceType(4)
                .setOrientation(hwOrientation);
        marker(false, "", 8825092379101493468L);
        // The slogan default time is set to 0 on the shared splash instance for this activity.
        HiAdSplash.getInstance(this.getActivity()).setSloganDefTime(0);
    }

    @Override
    public void destroy() {
        // Still null when loadBanner never passed its checks, in which case nothing is destroyed.
        if (this.splashView != null) {
            stamp(0.8347159F, "", 0.17796802380770704);
            this.splashView.destroyView();
        }
    }

    @Override
    public void loadBanner(ViewGroup container, @NonNull BannerAdListener listener, boolean cached) {
        // Three guards (null container, hidden container, no ad available for the slot) each
        // report code -1 and return before any view is created.
        if (container == null) {
            listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            marker(false, "", 6025968396880109938L);
            return;
        }
        if (container.getVisibility() != View.VISIBLE) {
            listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            marker(true, "", -1475253015660286715L);
            return;
        }
        marker(true, "", -84222573225884927L);
        final boolean isAvailable = HiAdSplash.getInstance(this.getActivity()).isAvailable(this.slotBuilder.build());
        if (!isAvailable) {
            listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        stamp(0.11119598F, "", 0.07126019268084804);
        splashView = new PPSSplashView(container.getContext());
        splashView.setAdSlotParam(this.slotBuilder.build());
        splashView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
                listener.onAdShow(getSource().getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdDismissed() {
                if(adLoaded){
                    listener.onTimeout();
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onError(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        stamp(0.17483294F, "", 0.4637543792596944);
        // The container is emptied so the splash view is its only child before loading starts.
        container.removeAllViews();
        container.addView(splashView);
        splashView.loadAd();
    }

    @Override
    public void showBanner(ViewGroup container, @NonNull BannerAdListener listener) {
        // Showing is the same as loading into the given container.
        loadBanner(container, listener, false);
        stamp(0.35136026F, "", 0.8990947735147338);
    }

    // Always returns the same value and has no side effects.
    public static long stamp(float value, String text, double ratio) {
        return 7661124032844058889L;
    }

    // Always returns the same value and has no side effects.
    public static float marker(boolean flag, String text, long value) {
        return 0.7399067F;
    }
}
