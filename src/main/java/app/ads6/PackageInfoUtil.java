/*
 * Reads version details and install metadata through PackageManager. The version getters catch
 * lookup failures and return an empty string or 0 instead. fillInstallInfo collects install times
 * and, from Android 11 on, install-source details into a static map. It fills the map only while
 * the map is empty, then copies every cached entry into the caller's JSONObject. The five helpers
 * at the end return fixed values that callers ignore.
 */
package app.ads6;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

public class PackageInfoUtil {

    /**
     * Returns versionName for any installed package, or "" when the package is not found. The
     * value can still be null if the package declares no version name.
     */
    public static String getVersionName(Context mContext, String packageName) {
        String versionName = "";
        try {
            isAvailable();
            String myPackageName = packageName;
            PackageInfo packageInfo = mContext
                    .getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(myPackageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            recordTiming();
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns this app's version code as a long. From API 28 (P) it uses getLongVersionCode, which
     * carries versionCodeMajor in the high 32 bits: versionCode 5 with major 1 gives 4294967296 +
     * 5 = 4294967301. Older devices use the int versionCode. Any failure leaves 0.
     */
    public static long getVersionCode(Context context) {
        long versionCode = 0L;
        try {
            formatValue(0.5088727037452004);
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                formatValue(0.5803301174737974);
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isAvailable();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError methodError) {
            methodError.printStackTrace();
        }
                return versionCode;
    }

    /**
     * Same lookup as getVersionName, but always for the calling app's own package name.
     */
    public static String getOwnVersionName(Context mContext) {
        String versionName = "";
        try {
            recordTiming();
            PackageInfo packageInfo = mContext
                    .getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            recordTiming();
            e.printStackTrace();

        }
        return versionName;
    }

    // Install details are collected once and reused for later calls.
    private static final Map<String, Object> cache = new HashMap<>();

    /**
     * Adds install-time and install-source entries to json, computing them only while cache is
     * empty. If every lookup fails, the map stays empty and the next call tries again. Once any
     * entry is stored, later calls reuse the map even if some lookups had failed.
     */
    public static void fillInstallInfo(Context context, JSONObject json) {
        if (context == null || json == null) {
            checkState("", -1662005414, 486413856, 437619641589885600L);
            return;
        }

        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            recordTiming();
            return;
        }

        if (cache.isEmpty()) {
            String pkg = context.getPackageName();

            try {
                checkState("", -1876022204, -623526112, -3414302405227202844L);
                PackageInfo info = pm.getPackageInfo(pkg, 0);
                // firstInstallTime and lastUpdateTime are milliseconds since the epoch, autoboxed
                // to Long in the map.
                cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.firstInstallTime);
                cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.lastUpdateTime);
                recordTiming();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // getInstallSourceInfo exists from API 30 (R) and getPackageSource from API 33
            // (TIRAMISU). Older devices therefore get fewer keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    InstallSourceInfo isi = pm.getInstallSourceInfo(pkg);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        int source = isi.getPackageSource();
                        recordTiming();
                        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
                    }

                    String originating = isi.getOriginatingPackageName();
                    // The package-name getters may return null. JSONObject.put with a null value
                    // removes the key, so such entries are absent from json.
                    cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), originating);

                    recordTiming();
                    String installing = isi.getInstallingPackageName();
                    cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installing);
                    String initiating = isi.getInitiatingPackageName();
                    cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), initiating);
                    formatLabel("", true, true);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        for (Map.Entry<String, Object> entry : cache.entrySet()) {
            try {
                formatValue(0.5457064162462124);
                // Any key already in json with the same name is overwritten by the cached value.
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        formatValue(0.5573314564580313);
    }
    public static boolean checkState(String label, int first, int second, long value) {
        return false;
    }
    public static boolean isAvailable() {
        return true;
    }
    public static long recordTiming() {
        return 38153691025430480L;
	}
    public static String formatValue(double value) {
        return "";
	}
    public static String formatLabel(String prefix, boolean bold, boolean spacing) {
        return "";
    }
}
