package app.ads6;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Small checks and device facts of the SDK.
 */
public class DeviceUtils {

    /**
     * True for null, and for an empty text, collection or map.
     */
    public static boolean isNullOrEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }

    /**
     * Whether the app's assets hold a file of that name.
     */
    public static boolean isInAssetList(Context context, String name) {
        if (context == null || isNullOrEmpty(name)) {
            return false;
        }
        try {
            String[] assets = context.getAssets().list("");
            return assets != null && Arrays.asList(assets).contains(name);
        } catch (Exception e) {
            return false;
        }
    }

    public static String getAppVersionName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
