package jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.ads.ScreenUtil;
import app.ads5.AdHelper;
import app.api.ServiceManager;
import app.sdk.core.web.BaseWebActivity;
import app.webview.TitleBarConfig;

/**
 * The base of the game pages' JS bridges (ChickenWebBridge, RedPacketWebBridge): the screen that
 * shows the page (an activity, or a fragment and its activity), opening pages and route modules,
 * and the page's view of the user (days since sign-up). The page calls the @JavascriptInterface
 * methods from a background thread.
 */
public class BaseJsBridge {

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

    /**
     * Opens a web page screen on url with title, through the plugin provider (WebLauncher), which
     * writes the address and the page config under the keys the screen reads them by.
     */
    public void openPage(String url, String title, Class<?> pageClass) {
        withActivity(activity -> ServiceManager.getPluginProvider().openPage(activity,
                new TitleBarConfig().setUrl(url).setTitle(title).setTargetClass(pageClass)));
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
