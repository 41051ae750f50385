// Stand-in for the Noah ad SDK (com.noah.api, a custom network under the GroMore mediation), which is not on
// Maven Central: not the real SDK. Only the members the app calls; its native ad is a placeholder
// (standin.ads.PlaceholderAd) that reports shown when attached and clicked when tapped.
package com.noah.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The video area of a native ad (the stand-in plays no video). */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
