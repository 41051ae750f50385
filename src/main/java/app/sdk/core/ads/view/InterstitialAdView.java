package app.sdk.core.ads.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.tracking.AdCallbacks;
import app.ads2.SplashAdView;
import app.api.ServiceManager;
import app.dialog3.AdRequest;
import event.AdEvent;

/**
 * A banner ad shown over a web page where the page asked for it (AdEvent x, y), loaded with the
 * event's ad code once the view is attached.
 */
public class InterstitialAdView extends FrameLayout {

    protected final AdEvent event;
    private SplashAdView.SplashAdViewListener listener;
    private boolean loaded;

    public InterstitialAdView(Context context, AdEvent event) {
        super(context);
        this.event = event;
        setTranslationX(event.first);
        setTranslationY(event.second);
        // as tall as its ad, not the page it lies over (the page's ad shows whole below its y)
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListen(SplashAdView.SplashAdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded && getContext() instanceof Activity && ServiceManager.getAdService() != null) {
            loaded = true;
            ServiceManager.getAdService().requestBannerAd(
                    new AdRequest((Activity) getContext(), this).setAdCode(event.id),
                    new AdCallbacks.BannerAdListener() {
                        @Override
                        public void onAdShow() {
                            if (listener != null) listener.onAdShow();
                        }

                        @Override
                        public void onAdClose() {
                            if (listener != null) listener.onAdClose();
                        }

                        @Override
                        public void onAdClicked() {
                            if (listener != null) listener.onAdClicked();
                        }

                        @Override
                        public void onSplashFinished() {
                            if (listener != null) listener.onSplashFinished();
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (listener != null) listener.onError(code, message);
                        }
                    });
        }
    }

    /** A full-screen view covers the page: the ad steps back until it is shown again. */
    public void runInBackground() {
        setVisibility(INVISIBLE);
    }
}
