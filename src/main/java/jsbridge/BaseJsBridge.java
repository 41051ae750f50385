package jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.ads.ScreenUtil;
import app.ads5.AdHelper;
import app.sdk.core.web.BaseWebActivity;

/**
 * The base of the game pages' JS bridges (ChickenWebBridge, RedPacketWebBridge): the screen that
 * shows the page (an activity, or a fragment and its activity), opening pages and route modules,
 * and the page's view of the user (days since sign-up). The page calls the @JavascriptInterface
 * methods from a background thread.
 */
public class BaseJsBridge {

    /** The extras a web page screen is opened with: its address, its config (or title), from a page. */
    public static final String EXTRA_URL = "ext_webView_from_url";
    public static final String EXTRA_PAGE_CONFIG = "ext_webView_pageconfig";
    public static final String EXTRA_FROM_WEB = "fromweb";

    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;
    /** The callback of the screen showing the page, as the bridge was made with it. */
    protected final Object pendingVideo;

    public BaseJsBridge(Activity activity, Object listener) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = null;
        pendingVideo = listener;
    }

    public BaseJsBridge(Fragment fragment, Object listener) {
        activityRef = null;
        fragmentRef = new WeakReference<>(fragment);
        pendingVideo = listener;
    }

    public Activity getActivity() {
        if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            return fragment == null ? null : fragment.getActivity();
        }
        return activityRef == null ? null : activityRef.get();
    }

    public Context getContext() {
        if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            return fragment == null ? null : fragment.getContext();
        }
        return getActivity();
    }

    public void startActivity(Intent intent) {
        Context context = getContext();
        if (context != null) {
            ScreenUtil.startActivity(context, intent);
        }
    }

    /** The screen is gone or going: the page's calls are dropped. */
    public boolean isUnavailable() {
        if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            return fragment == null || fragment.getActivity() == null || fragment.isDetached() || fragment.isRemoving();
        }
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public boolean isBlocked() {
        return isUnavailable();
    }

    /** Runs the action on the UI thread with the screen's activity, while it is there. */
    public void withActivity(ActivityRunnable action) {
        Activity activity = getActivity();
        if (activity == null || isUnavailable()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                action.run(activity);
            }
        });
    }

    /** Opens a web page screen on url, with title when there is one. */
    public void openPage(String url, String title, Class<?> pageClass) {
        withActivity(activity -> {
            Intent intent = new Intent(activity, pageClass);
            intent.putExtra(EXTRA_URL, url);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra(EXTRA_PAGE_CONFIG, title);
            }
            intent.putExtra(EXTRA_FROM_WEB, true);
            activity.startActivity(intent);
        });
    }

    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdHelper.getRegisterDays();
    }

    /** type 0: url in the app's web page screen; any other type: the route module of that type. */
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        if (isUnavailable()) {
            return;
        }
        if (type == 0) {
            openPage(url, title, BaseWebActivity.class);
        } else {
            withActivity(activity -> AdHelper.openRoute(type, url, title, activity));
        }
    }

    /**
     * Opens the app page with the given code. The base knows no page codes; the bridges open
     * theirs (the money box).
     */
    @JavascriptInterface
    public void openActivity(String pageCode, String pageNo) {
    }

    public interface ActivityRunnable {
        void run(@NonNull Activity activity);
    }
}
