package webbridge;

import android.webkit.JavascriptInterface;

import host.WebHost;

/**
 * The page-facing bridge of a browser screen (its WebHost): the page sends its page config and
 * its ad events and asks for a reload when the screen comes back. Page scripts call these methods
 * from a background thread; the host moves the work to the UI thread.
 */
public class WebCallHandler {

    private final WebHost host;

    public WebCallHandler(WebHost host) {
        this.host = host;
    }

    public WebHost getHost() {
        return host;
    }

    /** The page's config (PageConfig JSON): title bar, status bar and buttons. */
    @JavascriptInterface
    public void setPageConfig(String pageConfig) {
        host.onPageConfig(pageConfig);
    }

    /** type 1: a reward dialog (RewardResponse JSON), type 2: a video dialog (AdInfo JSON). */
    @JavascriptInterface
    public void showAdDialog(int type, String json) {
        host.onAdEvent(type, json);
    }

    /** The page wants to be loaded again when the screen comes back. */
    @JavascriptInterface
    public void reloadOnResume() {
        host.reloadOnce();
    }
}
