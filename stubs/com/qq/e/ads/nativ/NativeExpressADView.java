// Stand-in for Tencent GDT (Youlianghui) ad SDK, which is not on Maven Central: not the real SDK. Only the
// members the app calls; its express ad is a plain placeholder (standin.ads.PlaceholderAd).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import standin.ads.PlaceholderAd;

/**
 * A placeholder express ad: render() reports rendered; shown (exposure) when attached, a tap is a click,
 * the close control closes it.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD owner;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD owner) {
        super(context);
        this.owner = owner;
        View ad = PlaceholderAd.create(context, "gdt express", Color.rgb(0x00, 0x96, 0x88),
                () -> {
                    if (!destroyed && owner.listener() != null) {
                        owner.listener().onADClicked(this);
                    }
                },
                () -> {
                    if (!destroyed && owner.listener() != null) {
                        owner.listener().onADClosed(this);
                    }
                });
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        PlaceholderAd.onAttached(this, () -> {
            if (!destroyed && owner.listener() != null) {
                owner.listener().onADExposure(this);
            }
        });
    }

    public void render() {
        PlaceholderAd.post(() -> {
            if (!destroyed && owner.listener() != null) {
                owner.listener().onRenderSuccess(this);
            }
        });
    }

    public int getECPM() {
        return 0;
    }

    public void destroy() {
        destroyed = true;
    }
}
