/*
 * Adapts the browser fragment's differently named callbacks to WebHost. Each WebHost member here
 * is a default method that forwards to one member the implementer supplies, declared here or
 * inherited.
 */
package host;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import screen.DensityUtil;

/**
 * WebHost of the browser fragment (BrowserFragment), whose members carry other names: the WebHost
 * members are default methods over them.
 */
public interface WebViewHost extends WebHost, DensityUtil {

    Fragment getChildFragment();

    void onWebMessage(String message);

    void onJsMessage(int type, String eventValue);

    Activity getContextActivity();

    void onShow();

    void onReloadRequested();

    /**
     * Implementers supply getChildFragment rather than getFragment; null still means an activity
     * shows the page.
     */
    @Override
    default Fragment getFragment() {
        return getChildFragment();
    }

    @Override
    default void onPageConfig(String pageConfig) {
        onWebMessage(pageConfig);
    }

    @Override
    default void onAdEvent(int type, String json) {
        onJsMessage(type, json);
    }

    @Override
    default Activity getHostActivity() {
        return getContextActivity();
    }

    @Override
    default void reloadOnce() {
        onReloadRequested();
    }

    /**
     * Session results go to onShareResult, cancel to onPageResumed, pair to onBridgeEvent and
     * start to onBridgeStart.
     */
    @Override
    default void onResult(boolean success, String msg) {
        onShareResult(success, msg);
    }

    @Override
    default void onCancel() {
        onPageResumed();
    }

    @Override
    default void onPair(String tranId, String actId) {
        onBridgeEvent(tranId, actId);
    }

    @Override
    default void reportStart() {
        onBridgeStart();
    }
}
