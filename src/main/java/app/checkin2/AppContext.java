package app.checkin2;

import android.content.Context;

import app.ads6.ApiUrlBuilder;
import app.api.SdkInfoService;
import app.api.ServiceManager;
import app.sdk2.AppConfig;

/**
 * The app's hosts and mode. Every URL is a setting: manifest meta-data read through
 * ApiUrlBuilder with the application that ServiceManager holds.
 * QFQ_DM_SDK_API: the maker's SDK API (getRootUrl, getContext, getInstance, getAppContext,
 * currentToken); QFQ_DM_WEB_API: the web pages (getBaseUrl, getMainUrl, getHostUrl);
 * QFQ_DM_USER_API: getUserBaseUrl; QFQ_DM_APPLICATION_API: getApplicationBaseUrl;
 * QFQ_DM_APP_API: getAppKey (the withdraw host).
 */
public class AppContext {

    private static String url(String key) {
        return ApiUrlBuilder.build(app(), key, !isTestMode());
    }

    private static Context app() {
        return ServiceManager.getInstance().getApplication();
    }

    public static boolean isTestMode() {
        return AppConfig.IS_DEBUG;
    }

    public static boolean isDebug() {
        return AppConfig.IS_DEBUG;
    }

    public static SdkInfoService getSdkInfoService() {
        return ServiceManager.getSdkInfoService();
    }

    public static String getRootUrl() {
        return url("QFQ_DM_SDK_API");
    }

    public static String getContext() {
        return url("QFQ_DM_SDK_API");
    }

    public static String getInstance() {
        return url("QFQ_DM_SDK_API");
    }

    public static String getAppContext() {
        return url("QFQ_DM_SDK_API");
    }

    public static String currentToken() {
        return url("QFQ_DM_SDK_API");
    }

    public static String getBaseUrl() {
        return url("QFQ_DM_WEB_API");
    }

    public static String getMainUrl() {
        return url("QFQ_DM_WEB_API");
    }

    /**
     * A page of the web host; a page that is already a full URL is kept.
     */
    public static String getHostUrl(String page, boolean https) {
        if (page != null && page.contains("://")) {
            return page;
        }
        String path = page == null ? "" : page.startsWith("/") ? page.substring(1) : page;
        return ApiUrlBuilder.build(app(), "QFQ_DM_WEB_API", https) + path;
    }

    public static String getUserBaseUrl() {
        return url("QFQ_DM_USER_API");
    }

    public static String getApplicationBaseUrl() {
        return url("QFQ_DM_APPLICATION_API");
    }

    public static String getAppKey() {
        return url("QFQ_DM_APP_API");
    }
}
