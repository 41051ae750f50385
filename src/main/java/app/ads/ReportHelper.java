package app.ads;

import android.app.Activity;

import app.api.PluginProvider;
import app.api.ServiceManager;
import app.checkin2.AppContext;
import app.webview.TitleBarConfig;
import report.ReportBuilder;

/**
 * The SDK's own web pages (customer service, the pages of the web module's entries, the floating
 * entry's page), opened in the app's web screen through the web module (PluginProvider). The pages'
 * paths are among the names the SDK hides, which read as empty here: every entry opens the web
 * host's start page.
 */
public final class ReportHelper {

    private static final String SDK_PAGE = "";

    private ReportHelper() {
    }

    private static void open(Activity activity, TitleBarConfig config) {
        PluginProvider provider = ServiceManager.getPluginProvider();
        if (activity == null || activity.isFinishing() || provider == null) {
            return;
        }
        provider.initSdk(activity, config);
    }

    private static void openPage(Activity activity) {
        open(activity, new TitleBarConfig().setUrl(AppContext.getHostUrl(SDK_PAGE, true)));
    }

    public static void reportOpen(Activity activity) {
        openPage(activity);
    }

    public static void reportClose(Activity activity) {
        openPage(activity);
    }

    /**
     * Opens the page the builder describes (its path on the web host, its screen).
     */
    public static void reportDestroy(Activity activity, ReportBuilder builder) {
        TitleBarConfig config = new TitleBarConfig().setUrl(AppContext.getHostUrl(builder.getPath(), true));
        if (builder.getTargetClass() != null) {
            config.setTargetClass(builder.getTargetClass());
        }
        open(activity, config);
    }

    public static void reportPreload(Activity activity) {
        openPage(activity);
    }

    public static void reportInterstitial(Activity activity) {
        openPage(activity);
    }

    public static void reportPause(Activity activity) {
        openPage(activity);
    }

    public static void reportHideBanner(Activity activity) {
        openPage(activity);
    }

    public static void reportBanner(Activity activity) {
        openPage(activity);
    }

    public static void reportReward(Activity activity) {
        openPage(activity);
    }

    public static void reportResume(Activity activity) {
        openPage(activity);
    }

    public static void reportSplash(Activity activity) {
        openPage(activity);
    }

    /**
     * The floating entry's page.
     */
    public static void reportView(Activity activity) {
        openPage(activity);
    }
    /**
     * The user center's entries (settings list), each the SDK page its key names.
     */
    public static void openFirst(Activity activity) {
        openPage(activity);
    }

    public static void openSecond(Activity activity) {
        openPage(activity);
    }

    public static void openThird(Activity activity) {
        openPage(activity);
    }

    public static void openFourth(Activity activity) {
        openPage(activity);
    }

    public static void openFifth(Activity activity) {
        openPage(activity);
    }

    public static void openSixth(Activity activity) {
        openPage(activity);
    }

    public static void openNinth(Activity activity) {
        openPage(activity);
    }

    public static void openTenth(Activity activity) {
        openPage(activity);
    }

    /**
     * A task's own page (its url, under its title).
     */
    public static void openTaskLink(Activity activity, String url, String title) {
        open(activity, new TitleBarConfig().setUrl(url).setTitle(title));
    }

    /** The privacy policy and the user agreement pages. */
    public static void reportPrivacyOpen(Activity activity) {
        openPage(activity);
    }

    public static void reportProtocolOpen(Activity activity) {
        openPage(activity);
    }
}
