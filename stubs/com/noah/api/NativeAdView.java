// Stand-in for the Noah ad SDK (com.noah.api, a custom network under the GroMore mediation), which is not on
// Maven Central: not the real SDK. Only the members the app calls; its native ad is a placeholder
// (standin.ads.PlaceholderAd) that reports shown when attached and clicked when tapped.
package com.noah.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The view that carries a native ad: the app's own layout as its custom view. */
public class NativeAdView extends FrameLayout {
    private View customView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setCustomView(View view) {
        customView = view;
    }

    public View getCustomView() {
        return customView;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
