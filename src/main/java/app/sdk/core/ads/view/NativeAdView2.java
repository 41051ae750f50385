package app.sdk.core.ads.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.tracking.AdCallbacks;
import app.ads2.NativeAd2;
import app.api.ServiceManager;
import app.dialog3.AdRequest;
import event.AdEvent;

/**
 * A feed ad shown over a web page where the page asked for it (AdEvent x, y), loaded with the
 * event's ad code once the view is attached.
 */
public class NativeAdView2 extends FrameLayout {

    protected final AdEvent event;
    private NativeAd2.NativeAdListener listener;
    private boolean loaded;

    public NativeAdView2(Context context, AdEvent event) {
        super(context);
        this.event = event;
        setTranslationX(event.first);
        setTranslationY(event.second);
        // as tall as its ad, not the page it lies over (the page's ad shows whole below its y)
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListen(NativeAd2.NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded && getContext() instanceof Activity && ServiceManager.getAdService() != null) {
            loaded = true;
            load(new AdRequest((Activity) getContext(), this).setAdCode(event.id));
        }
    }

    protected void load(AdRequest request) {
        ServiceManager.getAdService().loadNativeExpressAd(request, new AdCallbacks.FeedAdListener() {
            @Override
            public void onAdShow() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) listener.onError(code, message);
            }
        });
    }

    /** A full-screen view covers the page: the ad steps back until it is shown again. */
    public void runInBackground() {
        setVisibility(INVISIBLE);
    }
}
