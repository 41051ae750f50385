package core.common.web.ui.page.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import app.sdk.core.ads.view.InterstitialAdView;
import app.sdk.core.ads.view.NativeAdView2;
import app.sdk.core.web.CommonWebFragment;
import event.AdEvent;

/**
 * The web page fragment of the game's pages (MyWebViewFragment, RedPacketGroupWebViewFragment):
 * runs script in its page, closes on the page's word and shows the ads the page asks for over
 * itself ("feed": a feed ad, "banner": a banner ad; hidden takes the ad of that type away).
 */
public class BaseWebFragment extends CommonWebFragment {

    /** The page asked to close: it is told of the next back. */
    public boolean finishRequested;

    private final Object lock = new Object();
    private NativeAdView2 feedAd;
    private InterstitialAdView bannerAd;

    public WebView getWebView() {
        return getWebViewInstance();
    }

    /** Runs a URL (a javascript: one from the bridges) in the page, on the view's thread. */
    public void loadPageUrl(String url) {
        WebView webView = getWebView();
        if (!TextUtils.isEmpty(url) && webView != null) {
            webView.post(() -> webView.loadUrl(url));
        }
    }

    public void requestFinish() {
        finishRequested = true;
    }

    /** The page closes without asking: its screen goes. */
    public void leaveWithoutConfirm() {
        finishRequested = false;
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The page's bridge reports in: the page is ready and the loading image goes. */
    public void onBridgeEvent() {
        updateLoading(this, View.GONE);
    }

    /** onBridgeEvent under the name the red packet page's callback uses. */
    public void onLocationFromJs() {
        onBridgeEvent();
    }

    /** requestFinish under the name the red packet page's callback uses. */
    public void onBackFromJs() {
        requestFinish();
    }

    /** handleAdEvent under the name the red packet page's callback uses. */
    public void handleEvent(AdEvent event) {
        handleAdEvent(event);
    }

    public void handleAdEvent(AdEvent event) {
        synchronized (lock) {
            if (event.fullScreen) {
                if (feedAd != null) feedAd.runInBackground();
                if (bannerAd != null) bannerAd.runInBackground();
                return;
            }
            if (!(getView() instanceof ViewGroup) || getActivity() == null) {
                return;
            }
            ViewGroup root = (ViewGroup) getView();
            if ("feed".equals(event.type)) {
                if (feedAd != null) {
                    root.removeView(feedAd);
                    feedAd = null;
                }
                if (!event.hidden) {
                    feedAd = new NativeAdView2(getActivity(), event);
                    root.addView(feedAd);
                }
            } else if ("banner".equals(event.type)) {
                if (bannerAd != null) {
                    root.removeView(bannerAd);
                    bannerAd = null;
                }
                if (!event.hidden) {
                    bannerAd = new InterstitialAdView(getActivity(), event);
                    root.addView(bannerAd);
                }
            }
        }
    }
}
