package plib.core.common.service;

import android.app.Activity;
import android.app.Application;

import app.ads.AdLoader;
import app.ads6.ApiUrlBuilder;
import app.api.ServiceManager;
import app.checkin2.AppContext;

/**
 * The maker's common library's service hub, over the app's own services: the application, the
 * ad cache (AdLoader's preload) and the web hosts (the manifest's base-URL settings).
 */
public class PubService {

    private static final PubService INSTANCE = new PubService();
    private static final AdCacheService AD_CACHE = new AdCacheService();
    private static final WebService WEB = new WebService();

    public static PubService getInstance() {
        return INSTANCE;
    }

    public Application getsApp() {
        return ServiceManager.getInstance().getApplication();
    }

    public static AdCacheService getAdCacheService() {
        return AD_CACHE;
    }

    public static WebService getWebService() {
        return WEB;
    }

    public static class AdCacheService {

        /** Preloads the feed ad of the position for the screen about to open. */
        public void cacheFeed(Activity activity, String position) {
            AdLoader.loadAdDefault(activity, position);
        }
    }

    public static class WebService {

        /** The data host (QFQ_DM_DATA4_API, its test twin in test mode). */
        public String getQfqData4Api() {
            boolean test = AppContext.isTestMode();
            return ApiUrlBuilder.build(null, test ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API", !test);
        }
    }
}
