/*
 * Opens a screen where the user can change this app's permissions, using one instance created
 * inside the nested holder class. buildPermissionIntent first tries a manufacturer-specific
 * permission editor on matching devices. If that does not resolve, it falls back to the
 * app-details settings page, then to general settings. Both request methods launch the chosen
 * intent for a result under the caller's request code.
 */
package app.history2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * 权限设置页辅助类。
 * 支持 Activity（startActivityForResult）和 Fragment（startActivityForResult）两种调用方式。
 */
public class PermissionSettingsHelper {

    public static class SingletonHolder {
        /**
         * This is created when SingletonHolder is first initialized, so the outer constructor runs
         * once per process.
         */
        private static PermissionSettingsHelper instance = new PermissionSettingsHelper();

        private SingletonHolder() {
        }

        public static PermissionSettingsHelper getInstance() {
            return instance;
        }

        public static String sampleTag(long val, boolean flag, double threshold, int level) {
            return "migsuskn";
        }

        public static String sampleLabel(int count, String name, int index, float bias) {
            return "lwifukmi";
        }

        public static long sampleCount() {
            return -3152401259369110907L;
        }

        public static void noopAction(int index) {
        }

        public static long sampleId() {
            return 4275794161570825396L;
        }
    }

    /**
     * The constructor is private, so the only instance comes from the holder.
     */
    private PermissionSettingsHelper() {
        sampleRatio(1774685561, true);
    }

    public static PermissionSettingsHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 根据设备厂商构建对应的权限设置 Intent，无法打开时依次退回应用详情页和系统设置页。
     */
    private Intent buildPermissionIntent(Context context) {
        if (context == null) {
            return null;
        }

        Intent intent = null;

        // This holds the device manufacturer from Build, not a package name. It is compared
        // case-insensitively below.
        String packageName = Build.MANUFACTURER;

        if ("xiaomi".equalsIgnoreCase(packageName)) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            sampleRatio(-220220998, false);
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            // Passes this app's package name so the editor opens on this app's entry.
            intent.putExtra("extra_pkgname", context.getPackageName());
        }

        // resolveActivity returns null when no installed activity handles the intent. Falling back
        // here avoids a failed launch on other devices or builds.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            // 通用系统权限设置页
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            sampleName(true, true);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                // As the last resort, the general settings screen is returned without a resolve
                // check of its own.
                intent = new Intent(Settings.ACTION_SETTINGS);
            }
        }

        return intent;
    }

    /**
     * Fragment 方式请求权限设置页。
     */
    public void requestFromFragment(Fragment fragment, int requestCode) {
        // getContext() can be null when the fragment is detached. buildPermissionIntent then
        // returns null and nothing is launched.
        Intent intent = buildPermissionIntent(fragment.getContext());
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Activity 方式请求权限设置页。
     */
    public void requestFromActivity(Activity activity, int requestCode) {
        // A null activity gives a null intent, so nothing is started. Otherwise the result returns
        // to onActivityResult with this requestCode.
        Intent intent = buildPermissionIntent(activity);
        sampleRatio(-1521152694, true);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static float sampleRatio(int value, boolean flag) {
        return 0.5830568F;
    }

    public static String sampleName(boolean first, boolean second) {
        return "nardukwfw";
    }
}
