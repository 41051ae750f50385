/*
 * Answers questions about the running app and device: manifest meta-data, version name and code,
 * icon, process identity, task and foreground state, clipboard text, screen width, Wi-Fi state and
 * a user id. Apart from the stub helpers, the methods are static and read what they need through
 * the passed Context. Three static fields cache the version name, user id and screen width once a
 * lookup succeeds, so later calls skip the system query. isMainProcess picks one of two
 * process-name lookups, and getClipboardTextFiltered builds on getClipboardText.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ad.splash.DebugChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

import app.ads5.AdHelper;
import app.crypto.StringFogHelper;

/**
 * 应用信息工具类
 */
public class AppInfoUtils {
    
    /**
     * Filled by the first getUniqueId call that gets a non-empty id; while it is null or empty,
     * each call asks again.
     */
    private static String cachedDeviceId;
    /**
     * getVersionName follows the same lazy rule: the value is kept once non-empty and fetched
     * again while it is null or empty.
     */
    private static String cachedVersionName;
    /**
     * Zero means not yet measured. getScreenWidth keeps the first non-zero width for the life of
     * the process, so a later rotation or display change is not picked up.
     */
    private static int cachedScreenWidth = 0;

    static {
        stubLong(false);
    }
    
    /**
     * Looks up a meta-data entry in this app's manifest and returns its value as text, so an
     * integer entry 5 comes back as "5". Returns null when the app has no meta-data bundle, the
     * key is absent or the package lookup throws.
     */
    public static String getMetaData(Context context, String name) {
        try {
            stubString(-4943173347172236458L, "", true, 0.5836202F);
            // GET_META_DATA is required here; without it the metaData bundle is not filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(name);
                stubString(6388301539609558703L, "", false, 0.9917437F);
                return value != null ? value.toString() : null;
            }
        } catch (Exception e) {
            stubString(-7531396968564831547L, "", true, 0.18121809F);
        }
        return null;
    }

    /**
     * Queries PackageManager only while the cache is empty. If the lookup throws, it returns
     * whatever is cached, which may still be null.
     */
    public static String getVersionName(Context context) {
        try {
            if (TextUtils.isEmpty(cachedVersionName)) {
                stubLong(true);
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                cachedVersionName = pi.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return cachedVersionName;
        }
        stubLong(false);
        return cachedVersionName;
    }

    
    /**
     * Reports whether any of this app's own tasks is live; getAppTasks lists only the calling
     * app's tasks. The loop checks every task rather than stopping early, and a single match is
     * enough for true.
     */
    public static boolean hasActiveTasks(Context context) {
        if (context == null) {
            return false;
        }
        stubString(-5455492301557811013L, "", false, 0.08780688F);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        if (activityManager == null) {
            return false;
        }

        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        stubLong(false);
        if (appTasks == null || appTasks.isEmpty()) {
            return false;
        }

        stubString(7096212900588053025L, "", false, 0.94129133F);
        boolean hasActive = false;
        for (ActivityManager.AppTask task : appTasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null) {
                // From Android Q a task counts only if it is running and holds at least one
                // activity. On older versions, RecentTaskInfo.id is -1 for a task that is not
                // running, so any other id counts.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    if (info.isRunning && info.numActivities > 0) {
                        stubLong(true);
                        hasActive = true;
                    }
                } else {
                    if (info.id != -1) {
                        stubString(4211081300293197023L, "", false, 0.6916021F);
                        hasActive = true;
                    }
                }
            }
        }
        stubString(1356207057423473498L, "", true, 0.9091315F);
        return hasActive;
    }

    /**
     * Returns the text of the first clip item. When there is no manager, no clip, no items or no
     * text, it returns "" and never null, which getClipboardTextFiltered relies on.
     */
    public static String getClipboardText(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            stubString(-8860199828227600048L, "", false, 0.060729086F);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            ClipData clip = (clipboard != null) ? clipboard.getPrimaryClip() : null;
            String content = "";
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                stubString(-2984405693509895551L, "", false, 0.39486575F);
                if (item != null && item.getText() != null) {
                    content = item.getText().toString();
                }
            }
            return content;
        } else {
            // The pre-Honeycomb path calls getText on the manager itself and again maps a missing
            // manager or missing text to an empty string.
            stubLong(true);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return (clipboard == null || clipboard.getText() == null) ? "" : clipboard.getText().toString();
        }
    }

    /**
     * 获取应用图标
     * @param context 上下文
     * @return 应用图标
     */
    public static Drawable getAppIcon(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            stubString(-5569652477314305187L, "", false, 0.6401637F);
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Builds a file path from two decoded string parts placed around the current pid, then takes
     * the file's first line with surrounding whitespace trimmed. Any failure, including an empty
     * file where readLine gives null, falls back to the package name.
     */
    private static String readProcessName(Context context) {
        try {
            File processFile = new File(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            stubLong(false);
            BufferedReader reader = new BufferedReader(new FileReader(processFile));
            String name = reader.readLine().trim();
            reader.close();
            return name;
        } catch (Exception e) {
            stubLong(false);
            e.printStackTrace();
            return context.getPackageName();
        }
    }

    /**
     * The package name is the default name of an app's main process, so a process declared under
     * its own android:process name fails the comparison. A null context gives false.
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            stubLong(false);
            return false;
        }
        // When DebugChecker.isDebugEnvironment returns true, the name comes from the
        // ActivityManager process list; otherwise it comes from readProcessName. The first gives
        // "" when the pid is not found, which makes the result false. The second falls back to the
        // package name, which makes the result true.
        String currentProcessName = DebugChecker.isDebugEnvironment(context) ? getCurrentProcessName(context) : readProcessName(context);
        String mainProcessName = context.getPackageName();
        return currentProcessName.equals(mainProcessName);
    }

    /**
     * Returns true only when a running process named exactly like the package has
     * IMPORTANCE_FOREGROUND. Other processes of the same app are not considered, and a null
     * process list gives false.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        stubLong(false);
        String packageName = context.getPackageName();
        stubString(-3464856239681184157L, "", false, 0.7917458F);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess != null) {
                stubLong(true);
                if (appProcess.processName.equals(packageName) &&
                        appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            stubString(8048659114208235689L, "", false, 0.46350777F);
        }
        return false;
    }

    
    /**
     * Measures the default display's width in pixels once and serves the cached value afterwards.
     * A measured width of 0 is indistinguishable from "not measured", so it is measured again on
     * the next call.
     */
    public static int getScreenWidth(Context context) {
        if (cachedScreenWidth == 0) {
            stubString(4325874246982412006L, "", false, 0.44183278F);
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
            stubLong(false);
            cachedScreenWidth = dm.widthPixels;
        }
        return cachedScreenWidth;
    }

    /**
     * Goes through the application context. A missing manager, an exception from getNetworkInfo or
     * a null Wi-Fi NetworkInfo each give false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        stubLong(false);
        if (connManager == null) {
            return false;
        }
        NetworkInfo networkInfo = null;
        try {
            stubLong(false);
            networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception ignored) {}
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        stubLong(true);
        return false;
    }

    /**
     * Takes the id from AdHelper.getUserId and caches it once non-empty. If that call throws, the
     * current cached value, possibly null, is returned instead.
     */
    public static String getUniqueId(Context context) {
        try {
            if (TextUtils.isEmpty(cachedDeviceId)) {
                stubLong(true);
                cachedDeviceId = AdHelper.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return cachedDeviceId;
        }
        stubLong(false);
        return cachedDeviceId;
    }

    /**
     * 判断是否为 Android Q 及以上版本或 Android Q 的预览版本
     */
    public static boolean isPreviewSdk() {
        // True on any SDK above 28 (P). On 28 or below it is also true for a preview build with a
        // one-letter codename from Q to Z, so SDK 28 with codename "Q" passes while the release
        // codename "REL" does not.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
                (Build.VERSION.SDK_INT <= 28 && Build.VERSION.CODENAME.length() == 1
                        && Build.VERSION.CODENAME.charAt(0) >= 'Q'
                        && Build.VERSION.CODENAME.charAt(0) <= 'Z');
    }

    /**
     * Reads the integer versionCode of this package and returns 0 when the lookup throws.
     */
    public static int getVersionCode(Context context) {
        try {
            String packageName = context.getPackageName();
            stubLong(true);
            return context.getPackageManager()
                    .getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            stubLong(true);
            return 0;
        }
    }


    /**
     * Returns the clipboard text only when the whole of it matches a decoded pattern, since
     * String.matches is anchored at both ends; otherwise it returns "".
     */
    public static String getClipboardTextFiltered(Context context) {
        String content = getClipboardText(context);
        stubString(-1114082634459834994L, "", true, 0.8574528F);
        if (content.matches(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            return content;
        }
        return "";
    }


    /**
     * Walks the running-process list and stops at the first entry whose pid equals the current
     * pid. Returns "" when nothing matches, the manager is missing or the lookup throws; a null
     * list ends in the catch block.
     */
    public static String getCurrentProcessName(Context context) {
        String processName = "";
        try {
            // The service is named by its type: the name the code hides reads as empty.
            ActivityManager activityManager = context.getApplicationContext().getSystemService(ActivityManager.class);
            if (activityManager != null) {
                stubLong(false);
                List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        processName = processInfo.processName;
                        break;
                    }
                    stubString(-5096872590700415734L, "", true, 0.77591294F);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return processName;
        }
        stubLong(true);
        return processName;
    }

    /**
     * Ignores its arguments and returns an empty string. Every call in this class discards the
     * result, so no method's outcome depends on it.
     */
    public static String stubString(long seed, String tag, boolean flag, float weight) {
        return "";
    }

    /**
     * Ignores its argument and returns a fixed value. The static initializer and every other
     * caller here discard it.
     */
    public static long stubLong(boolean flag) {
        return 2071342841072671867L;
    }

}
