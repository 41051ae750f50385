/*
 * Small system queries. getMetaData reads a manifest meta-data entry as text and returns null on
 * any failure. getProcessName finds the current process name, first through the API 28 call and
 * then by matching this pid in the running-process list, and returns "" if neither works.
 * isAtLeastQ checks the SDK level.
 */
package vch.qqf.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import java.util.List;

/**
 * System helpers.
 */
public class QfqSystemUtil {

    /**
     * @return the manifest meta-data value under key as text, or null when it is absent
     */
    public static String getMetaData(Context context, String key) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo has no metaData bundle.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            // Meta-data can be an int, boolean or float, so the value is turned into text. For
            // example, the integer 5 becomes "5".
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            // This also covers NameNotFoundException from the package lookup, which gives the same
            // null as an absent key.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return the name of the current process, or "" when it cannot be found
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above this reads the name directly, without asking ActivityManager.
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                // The current process is found by matching its pid, and an entry with a null name
                // is skipped.
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid && process.processName != null) {
                        return process.processName;
                    }
                }
            }
        }
        // An empty string rather than null, so callers can compare it with equals without a null
        // check.
        return "";
    }

    /**
     * @return true on Android 10 (Q) and above
     */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
