// Stand-in for the Noah ad SDK (com.noah.api, a custom network under the GroMore mediation), which is not on
// Maven Central: not the real SDK. Only the members the app calls; its native ad is a placeholder
// (standin.ads.PlaceholderAd) that reports shown when attached and clicked when tapped.
package com.noah.api;

import android.view.View;

import com.noah.api.delegate.IVideoLifeCallback;
import com.noah.common.Image;

import java.util.ArrayList;
import java.util.List;

import standin.ads.PlaceholderAd;

/**
 * A placeholder native ad: plain texts, no images, not an app download. Registered on its ad view it
 * reports shown when the view is attached and clicked when a click view is tapped.
 */
public class NativeAd extends NoahAd {
    private final NativeAssets assets = new NativeAssets();
    private IAdInteractionListener interactionListener;
    private IVideoLifeCallback videoLifeCallback;
    private boolean destroyed;

    public NativeAssets getAdAssets() {
        return assets;
    }

    public void fetchDownloadApkInfo(IFetchDownloadApkInfoCallback callback) {
        PlaceholderAd.post(() -> {
            if (callback != null && !destroyed) {
                callback.onFetchDownloadApkInfo(null);
            }
        });
    }

    public void registerViewForInteraction(NativeAdView adView, View... clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (interactionListener != null && !destroyed) {
                        interactionListener.onAdClicked();
                    }
                });
            }
        }
        PlaceholderAd.onAttached(adView, () -> {
            if (interactionListener != null && !destroyed) {
                interactionListener.onAdShown();
            }
        });
    }

    public void setInteractionListener(IAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setVideoLifeCallBack(IVideoLifeCallback callback) {
        videoLifeCallback = callback;
    }

    public IVideoLifeCallback getVideoLifeCallBack() {
        return videoLifeCallback;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface IFetchDownloadApkInfoCallback {
        void onFetchDownloadApkInfo(DownloadApkInfo info);
    }

    /** The ad's texts and images (create type 2: a small image ad). */
    public static class NativeAssets {
        public String getTitle() {
            return "Ad";
        }

        public String getDescription() {
            return "Placeholder ad";
        }

        public String getSource() {
            return "noah";
        }

        public Image getIcon() {
            return null;
        }

        public Image getCover() {
            return null;
        }

        public List<Image> getCovers() {
            return new ArrayList<>();
        }

        public int getCreateType() {
            return 2;
        }

        public boolean isAppAd() {
            return false;
        }
    }
}
