package app.ads6;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.PkgCallbackInfo;

/**
 * The check of a "try the app" task: whether the package the page named was opened since the
 * task started. It reads the system's usage events, for which the user has to grant usage
 * access once (the settings page is opened for result 17, after which the page calls the check
 * again); when the package was opened, the task's callback URL is called.
 */
public class UsageAccessHelper {

    /** The request code the hosts answer by checking again. */
    public static final int REQUEST_USAGE_ACCESS = 17;

    private static final Set<PkgCallbackInfo> asked = Collections.newSetFromMap(new WeakHashMap<>());

    public static void checkUsageStats(PkgCallbackInfo info, Activity activity) {
        if (activity != null) {
            check(info, activity, () -> activity.startActivityForResult(settingsIntent(), REQUEST_USAGE_ACCESS));
        }
    }

    public static void checkUsageStats(PkgCallbackInfo info, Fragment fragment) {
        if (fragment != null && fragment.getContext() != null) {
            check(info, fragment.getContext(), () -> fragment.startActivityForResult(settingsIntent(), REQUEST_USAGE_ACCESS));
        }
    }

    private static void check(PkgCallbackInfo info, Context context, Runnable askForAccess) {
        if (info == null || TextUtils.isEmpty(info.pkgName)) {
            return;
        }
        if (!hasUsageAccess(context)) {
            if (asked.add(info)) {
                askForAccess.run();
            }
            return;
        }
        if (wasOpenedSince(context, info.pkgName, info.timestamp * 1000L) && !TextUtils.isEmpty(info.callback)) {
            final String url = info.callback;
            AppExecutors.executeOnPool(() -> call(url));
        }
    }

    private static Intent settingsIntent() {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    /**
     * Whether the user granted this app usage access.
     */
    @SuppressWarnings("deprecation")
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (ops == null) {
            return false;
        }
        int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Whether the package came to the foreground after the time (milliseconds).
     */
    @SuppressWarnings("deprecation")
    public static boolean wasOpenedSince(Context context, String packageName, long since) {
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usage == null) {
            return false;
        }
        UsageEvents events = usage.queryEvents(since, System.currentTimeMillis());
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (packageName.equals(event.getPackageName())
                    && event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private static void call(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.getResponseCode();
        } catch (Exception ignored) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
