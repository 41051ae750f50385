/*
 * Collects device facts for an ad risk report through static, stateless checks that read system
 * properties, files, settings and system services on each call. isRooted and isSimulator read
 * build fields, and isRooted also tests fixed su paths. The hook and VPN checks feed
 * fillSecurityFlags, which writes them into a DeviceRiskInfo. fillDeviceInfo adds build fields and
 * the root and emulator results to a JSON report. No call order is needed, and the checks catch
 * most of their failures, reporting false or leaving fields out.
 */
package app.ads6;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.adsdk.lib.core.bean.DeviceRiskInfo;

/**
 * The device facts of the risk check: root, hooking frameworks, emulator, USB debugging,
 * charging, Wi-Fi, VPN and the accessibility services that are on.
 */
public class DeviceProbe {

    /**
     * Places an su binary commonly sits; finding any one of them counts as rooted.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"
    };

    /**
     * Classes whose presence shows a hooking framework is loaded; loadedHookClasses reports each
     * one that resolves.
     */
    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS"
    };

    /**
     * Whether a hooking framework (Xposed, Substrate) is loaded in this process.
     */
    public static boolean isHooked() {
        return !loadedHookClasses().isEmpty();
    }

    /**
     * Whether an su binary is on the device or the build is signed with test keys.
     */
    public static boolean isRooted() {
        // A build signed with test keys counts as rooted before any file is checked, so the su
        // paths are not looked at in that case.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCharging(Context context) {
        // Passing a null receiver returns the sticky battery broadcast without registering
        // anything, so nothing needs unregistering; null means no such broadcast is kept.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        // A missing status reads as -1, which matches neither state and so reports not charging; a
        // full battery attached to power counts as charging.
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static boolean isUsbDebug(Context context) {
        // A device with no stored setting reads as 0, so it counts as debugging off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static boolean isWifiConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Whether the device looks like an emulator (its build names a generic or emulator device).
     */
    public static boolean isSimulator(Context context) {
        // Null build fields become "" so the string tests below never throw; the context argument
        // is not used.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu");
    }

    public static boolean isAccessibilityOn(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /**
     * The accessibility services that are on.
     */
    public static List<DeviceRiskInfo.AccessibilityInfo> getAccessibilityServices(Context context) {
        List<DeviceRiskInfo.AccessibilityInfo> result = new ArrayList<>();
        // Each failure point, such as a missing manager or a null list, yields an empty list
        // rather than null, so callers can iterate without checks.
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null) {
            return result;
        }
        // FEEDBACK_ALL_MASK asks for services of every feedback type, so no enabled service is
        // filtered out by its kind.
        List<AccessibilityServiceInfo> services =
                manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        if (services == null) {
            return result;
        }
        for (AccessibilityServiceInfo service : services) {
            DeviceRiskInfo.AccessibilityInfo info = new DeviceRiskInfo.AccessibilityInfo();
            // A service without resolve info still yields an entry, carrying only its description
            // and the enabled flag.
            ServiceInfo serviceInfo = service.getResolveInfo() == null ? null : service.getResolveInfo().serviceInfo;
            if (serviceInfo != null) {
                info.setPackageName(serviceInfo.packageName);
                info.setServiceName(serviceInfo.name);
                info.setAppName(String.valueOf(serviceInfo.applicationInfo.loadLabel(context.getPackageManager())));
            }
            info.setDesc(service.loadDescription(context.getPackageManager()));
            // Marked enabled unconditionally, because the list above holds only enabled services.
            info.setEnabled(true);
            result.add(info);
        }
        return result;
    }

    /**
     * Adds the hooking and VPN facts to the risk info.
     */
    public static void fillSecurityFlags(DeviceRiskInfo riskInfo) {
        // The class lookup runs once, so the hooked flag and the list of hook names always agree.
        List<String> hooks = loadedHookClasses();
        riskInfo.setRunInXposed(!hooks.isEmpty());
        riskInfo.setXposedInfo(hooks);
        riskInfo.setVpn(isVpnOn());
    }

    /**
     * Adds the device's build facts to a report.
     */
    public static void fillDeviceInfo(Context context, JSONObject json) {
        // A JSON failure stops the filling; keys put before it stay in the object and the error is
        // not reported.
        try {
            json.put("brand", Build.BRAND);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("device", Build.DEVICE);
            json.put("product", Build.PRODUCT);
            json.put("hardware", Build.HARDWARE);
            json.put("fingerprint", Build.FINGERPRINT);
            json.put("root", isRooted());
            json.put("simulator", isSimulator(context));
        } catch (Exception ignored) {
        }
    }

    private static List<String> loadedHookClasses() {
        List<String> found = new ArrayList<>();
        for (String name : HOOK_CLASSES) {
            try {
                // initialize=false loads the class without running its static initialisers; any
                // failure, including a missing class, just leaves the name out.
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                found.add(name);
            } catch (Throwable ignored) {
            }
        }
        return found;
    }

    private static boolean isVpnOn() {
        try {
            java.util.Enumeration<java.net.NetworkInterface> interfaces = java.net.NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                java.net.NetworkInterface ni = interfaces.nextElement();
                // An interface counts as a VPN only while up and named like a tunnel (tun0, ppp0);
                // an error while listing interfaces reads as no VPN.
                if (ni.isUp() && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Only the active network is examined, so a connected network that is not the active one does
     * not count.
     */
    private static boolean hasTransport(Context context, int transport) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(transport);
    }
}
