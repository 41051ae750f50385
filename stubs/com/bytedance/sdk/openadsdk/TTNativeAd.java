// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import standin.ads.PlaceholderAd;

/**
 * A placeholder native ad. Self-rendered (registerViewForInteraction): shown when the container is
 * attached, a tap on a click view is a click. Its texts are plain placeholders.
 */
public class TTNativeAd {
    protected final Context context;
    protected final AdSlot slot;
    protected final MediationNativeManager manager;
    protected boolean destroyed;

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        this.manager = new MediationNativeManager(slot, slot.isExpressAd());
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Placeholder ad";
    }

    public String getButtonText() {
        return "Open";
    }

    public String getSource() {
        return "pangle";
    }

    public int getImageMode() {
        return 3;
    }

    public int getInteractionType() {
        return 3;
    }

    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    /** A plain placeholder view for the ad image area. */
    public View getAdView() {
        return PlaceholderAd.create(context, "pangle", Color.rgb(0x1E, 0x88, 0xE5), null, null);
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, List<View> otherViews,
                                           AdInteractionListener listener, IMediationViewBinder viewBinder) {
        List<View> all = new ArrayList<>();
        if (clickViews != null) {
            all.addAll(clickViews);
        }
        for (View v : all) {
            v.setOnClickListener(view -> {
                if (listener != null && !destroyed) {
                    listener.onAdClicked(view, this);
                }
            });
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(view -> {
                    if (listener != null && !destroyed) {
                        listener.onAdCreativeClick(view, this);
                    }
                });
            }
        }
        if (container != null) {
            PlaceholderAd.onAttached(container, () -> {
                if (listener != null && !destroyed) {
                    listener.onAdShow(this);
                }
            });
        }
    }

    public void destroy() {
        destroyed = true;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
