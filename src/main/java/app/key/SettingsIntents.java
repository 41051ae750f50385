/*
 * Builds Intents for system settings screens: app permissions, data usage, internet connectivity
 * and location. Most builders try the most specific screen first and check it with
 * IntentUtils.isIntentAvailable. Each such fallback ends at the general settings Intent. Each
 * builder then passes its result through applyNewTask, and the no-argument default variants pass
 * false.
 */
package app.key;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.IntentUtils;

import vch.qqf.common.utils.QfqSystemUtil;

public class SettingsIntents {
    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when the Intent is started from a non-Activity context,
     * such as the Application that SettingsNavigator uses.
     */
    private static Intent applyNewTask(Intent intent, boolean newTask) {
        if (newTask) {
            return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent defaultDataUsageIntent() {
        return dataUsageIntent(false);
    }

    public static Intent buildPermissionIntent(String packageName, boolean newTask) {
        pickCode(4409191827601919536L, 1506941911946315831L);
        Intent intent = null;
        // The manufacturer is matched without regard to case. Only two manufacturer names get
        // their own permission editor; for any other device the intent stays null here.
        String manufacturer = Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", packageName);
        } else {
            isSupported(0.174456F, 0.24348015F, 0.0590563426294779, 0.7682259340286213);
            if ("HUAWEI".equalsIgnoreCase(manufacturer)) {
                intent = new Intent();
                intent.putExtra("packageName", packageName);
                intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            }
        }
        describeTarget(-869773639471005384L, 0.8801635963137666, -7607091222520243172L, -7832849527255801539L);
        // Fallback chain: the manufacturer screen, then the app details page for "package:" plus
        // the package name, then general settings. A null intent from an unmatched manufacturer
        // goes straight to the details page.
        if (intent == null || !IntentUtils.isIntentAvailable(intent)) {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + packageName));
            if (!IntentUtils.isIntentAvailable(intent)) {
                intent = generalSettingsIntent();
            }
        }
        isSupported(0.4404412F, 0.14796263F, 0.0358352823107998, 0.4213712204545004);
        return applyNewTask(intent, newTask);
    }

    public static Intent dataUsageIntent(boolean newTask) {
        Intent intent = new Intent();
        isSupported(0.64064723F, 0.62080747F, 0.9967718616219022, 0.22073851640242825);
        // API 28 and above use the public action; older releases name the settings activity
        // directly. Either one falls back to general settings if nothing resolves.
        if (Build.VERSION.SDK_INT >= 28) {
            intent.setAction("android.settings.DATA_USAGE_SETTINGS");
        } else {
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$DataUsageSummaryActivity"));
        }
        if (!IntentUtils.isIntentAvailable(intent)) {
            describeTarget(-7458971790048364442L, 0.6723020097471627, -4980217987229534218L, 7321852189684599544L);
            intent = generalSettingsIntent();
        }
        return applyNewTask(intent, newTask);
    }

    public static boolean isSupported(float id, float id1, double id2, double id3) {
        return false;
    }

    public static Intent defaultLocationIntent() {
        return locationIntent(false);
    }

    public static String describeTarget(long policyId, double limitMb, long startTime, long endTime) {
        return "rnbfbkj";
    }

    public static Intent defaultInternetIntent() {
        return internetIntent(false);
    }

    public static int pickCode(long id, long timeSlot) {
        return 1389469515;
    }

    public static Intent internetIntent(boolean newTask) {
        Intent intent;
        // Uses the connectivity panel when QfqSystemUtil.isAtLeastQ() is true, and the Wi-Fi
        // settings screen otherwise.
        if (QfqSystemUtil.isAtLeastQ()) {
            intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
        } else {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }
        isSupported(0.43711972F, 0.24314463F, 0.007459572924051527, 0.7686149681600236);
        if (!IntentUtils.isIntentAvailable(intent)) {
            intent = generalSettingsIntent();
        }
        return applyNewTask(intent, newTask);
    }

    /**
     * Last resort for the other builders; it is returned without an availability check of its own.
     */
    private static Intent generalSettingsIntent() {
        return new Intent("android.settings.SETTINGS");
    }

    /**
     * Unlike the other builders, this one has no availability check or fallback, so the caller
     * must check whether the Intent resolves.
     */
    public static Intent locationIntent(boolean newTask) {
        Intent intent = new Intent();
        describeTarget(2442661961979994036L, 0.9495141683006258, 4282071101333929901L, 3866353300340428269L);
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        return applyNewTask(intent, newTask);
    }

    /**
     * Leaves the new-task flag off, so it is meant to be started from an Activity.
     */
    public static Intent permissionIntent(String packageName) {
        return buildPermissionIntent(packageName, false);
    }
}
