package app.ads6;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import app.ads10.AdConfigProvider;
import com.adsdk.lib.core.bean.AdInfo;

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

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * The ad network that served an ad: its SDK name, or the custom network's name where the
     * mediation reports none ("-1" or empty).
     */
    public static String normalizeValue(String sdkName, String customSdkName) {
        if (TextUtils.isEmpty(sdkName) || "-1".equals(sdkName)) {
            return customSdkName;
        }
        return sdkName;
    }

    /**
     * An ad type's index as the text the reports carry.
     */
    public static String getStringForIndex(int index) {
        return String.valueOf(index);
    }

    /**
     * Whether the ad SDK has been started (it holds the application once init ran).
     */
    public static boolean isDeviceFlagSet() {
        return AdConfigProvider.getInstance().getContext() != null;
    }

    /**
     * Whether the ad carries an ad id and names the network that serves it (a network name the app hides
     * may read as "").
     */
    public static boolean hasAdId(AdInfo info) {
        return info != null && !isNullOrEmpty(info.getAdId()) && info.getChannel() != null;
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

    /**
     * The device's name as set in the system settings.
     */
    public static String getSettingsValue(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The settings-secure Android id (SSAID) of this app on this device.
     */
    @SuppressLint("HardwareIds")
    public static String getSsaid(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The device id the SDK reports: the advertising id (OAID) where the device has one, else the
     * Android id.
     */
    public static String getDeviceId(Context context) {
        String oaid = AdConfigProvider.getInstance().getOaid();
        return !isEmpty(oaid) ? oaid : getSsaid(context);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Whether the device is sold under another brand than its maker's.
     */
    public static boolean isManufacturerMismatch() {
        return Build.MANUFACTURER != null && Build.BRAND != null && !Build.MANUFACTURER.equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Styles the status bar: penetrable lets the page draw under a transparent bar (dark picks
     * dark icons); otherwise the bar takes the given color ("#RRGGBB"), where one is given.
     */
    public static void setStatusBarStyle(Activity activity, boolean penetrable, String color, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int flags = decor.getSystemUiVisibility();
        if (penetrable) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (!isEmpty(color)) {
                try {
                    window.setStatusBarColor(Color.parseColor(color));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
