package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.ads5.AdHelper;

/**
 * The user center's task entries: whether an app of a task is on the device already, and the
 * pages a task opens (an app's download page, a route of the SDK's web host).
 */
public final class ChickenApi {

    private ChickenApi() {
    }

    /**
     * Whether the package is installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName, String tag) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the page of an app to install (its url, under its name).
     */
    public static void showAdPage(Activity activity, String url, String name, String icon, String tag) {
        AdHelper.openRoute(1, url, name, activity);
    }

    public static void openRoute(int type, String url, String title, Activity activity) {
        AdHelper.openRoute(type, url, title, activity);
    }
}
