package host;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import session.SessionCallback;

/**
 * A screen that shows a web page and serves its JS bridges (WebCallHandler, JsBridge,
 * ObjectWebViewBridge): runs script in the page, takes the page's config and ad events, and gets
 * the results of what the page started back to it.
 */
public interface WebHost extends SessionCallback {

    /** Runs funName(callback) in the page. */
    void callJs(String funName, int callback);

    /** The page asks to be reloaded when the screen comes back (once). */
    void reloadOnce();

    /** The page sends its page config (PageConfig JSON): title bar, status bar and buttons. */
    void onPageConfig(String pageConfig);

    /** The page sends an ad event: 1 a reward dialog then a video, 2 a video dialog then a video. */
    void onAdEvent(int type, String json);

    Activity getHostActivity();

    Activity getCurrentActivity();

    /** The fragment showing the page, or null when an activity shows it. */
    Fragment getFragment();
}
