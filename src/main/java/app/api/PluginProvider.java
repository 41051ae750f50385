/*
 * Contract for a plugin that hosts ads and web pages: it is set up with a TitleBarConfig, runs
 * splash, banner, interstitial and reward ads against an Activity, follows the activity's resume,
 * pause and destroy, and supplies identifiers, URLs and a page URL builder. Its default methods
 * add no logic of their own; each calls exactly one abstract method with the same arguments.
 */
package app.api;

import android.app.Activity;
import android.content.Context;

import app.webview.TitleBarConfig;

public interface PluginProvider extends SdkBase {
    @Override
    String getName();

    void initSdk(Context context, TitleBarConfig config);
    void loadSplash(Activity activity);

    Class getActivityClass();

    void showBanner(Activity activity);

    void hideBanner(Activity activity);

    void destroyAd(Activity activity);
    void showInterstitial(Activity activity);

    void showReward(Activity activity);

    String getBaseUrl();
    String getPlacementId();
    String getToken();

    String getAppId();

    String getAppKey();

    String getPosId();

    String getDeviceId();
    String getUserAgent();
    String getChannel();

    String resolveUrl(String url);

    String getHostUrl(String relativePage, boolean force);

    void resumeAd(Activity activity);

    void pauseAd(Activity activity);

    void openAdPage(Activity activity);

    void closeAdPage(Activity activity);
    void preloadAd(Activity activity);

    /**
     * The screens open a web page under these names; initSdk opens the page the config describes.
     */
    default void openPage(Context context, TitleBarConfig config) {
        initSdk(context, config);
    }

    default void openWebView(Context context, TitleBarConfig config) {
        initSdk(context, config);
    }

    default void openWebPage(Context context, TitleBarConfig config) {
        initSdk(context, config);
    }

    default void open(Context context, TitleBarConfig config) {
        initSdk(context, config);
    }

    /**
     * Customer service is whatever page openAdPage opens for the activity.
     */
    default void openCustomerService(Activity activity) {
        openAdPage(activity);
    }

    /**
     * The server's base URL, asked for under these names too.
     */
    default String getH5BaseUrl() {
        return getBaseUrl();
    }

    default String getServerUrl() {
        return getBaseUrl();
    }

    default String getPluginKey() {
        return getBaseUrl();
    }

    /**
     * These three return a String, not an Android Context: the same base URL as getBaseUrl, so
     * code expecting a context object cannot use them.
     */
    default String getAppContext() {
        return getBaseUrl();
    }

    default String getApplicationContext() {
        return getBaseUrl();
    }

    default String getContext() {
        return getBaseUrl();
    }
}
