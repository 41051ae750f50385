package app.webbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import ad.tracking.AdCallbacks;
import app.api.ServiceManager;
import app.dialog3.AdRequest;
import host.WebHost;

/**
 * The ad bridge of a browser screen: shows the reward or full-screen video a page asks for and
 * hands its outcome back to the page (WebHost.onPair: QFQ.onVideoAdClose).
 */
public class JsBridge {

    /** adType of a full-screen video; any other type shows a reward video. */
    public static final int AD_TYPE_FULL_SCREEN = 2;

    private final WebHost host;
    private WeakReference<Fragment> fragmentRef = new WeakReference<>(null);

    public JsBridge(WebHost host) {
        this.host = host;
    }

    public void setFragment(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    private Activity activity() {
        Fragment fragment = fragmentRef.get();
        if (fragment != null && fragment.getActivity() != null) {
            return fragment.getActivity();
        }
        return host.getHostActivity();
    }

    @JavascriptInterface
    public void showVideoAdWithType(int adType, String adCode) {
        showVideoAdWithType(adType, adCode, null);
    }

    /**
     * Shows the video on the UI thread; when it ends, the page gets the id the ad service answered
     * with and the id of the ad shown, and listener (if any) the outcome.
     */
    public void showVideoAdWithType(int adType, String adCode, AdCallbacks.AdRewardListener listener) {
        Activity activity = activity();
        if (activity == null || ServiceManager.getAdService() == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            AdRequest request = new AdRequest(activity, adCode);
            AdCallbacks.FullScreenAdListener callback = new AdCallbacks.FullScreenAdListener() {
                private String shownId;

                @Override
                public void onVideoShow(String id) {
                    shownId = id;
                    if (listener != null) {
                        listener.onVideoShow(id);
                    }
                }

                @Override
                public void onResponse(boolean success, String id) {
                    host.onPair(id, shownId);
                    if (listener != null) {
                        listener.onResponse(success, id);
                    }
                }
            };
            if (adType == AD_TYPE_FULL_SCREEN) {
                ServiceManager.getAdService().showFullScreenAd(request, callback);
            } else {
                ServiceManager.getAdService().showRewardVideo(request, callback);
            }
        });
    }
}
