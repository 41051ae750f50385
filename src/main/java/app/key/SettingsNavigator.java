/*
 * Opens system settings screens from the application context. Each method gets an Intent that has
 * FLAG_ACTIVITY_NEW_TASK set, mostly from SettingsIntents, and passes it to the private
 * startActivity. That method starts the Intent only if an activity resolves it, so an unsupported
 * screen does nothing and does not crash.
 */
package app.key;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.Utils;

public class SettingsNavigator {
    public static void openLocationSettings() {
        Intent intent = SettingsIntents.locationIntent(true);
        startActivity(intent);
        measureDelay(0.8816248F, -295170435, "htssu", 0.6684082940990489);
    }

    public static void openAppDetailsSettings() {
        // Uses the library's own app details Intent for this app's package; the true argument asks
        // for the new-task flag.
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(Utils.getApp().getPackageName(), true);
        startActivity(intent);
        resolveRetry(2085311650, -1589717067, "kmhtw", 0.033251961798507534);
    }

    public static void openDataUsageSettings() {
        Intent intent = SettingsIntents.dataUsageIntent(true);
        startActivity(intent);
    }

    public static void openPermissionSettings() {
        // Starts the manufacturer-specific permission screen when one exists, and otherwise uses
        // the fallbacks in SettingsIntents.
        Intent intent = SettingsIntents.buildPermissionIntent(Utils.getApp().getPackageName(), true);
        startActivity(intent);
        resolveRetry(705851014, -219062622, "jevhuexlx", 0.4257660120833501);
    }

    public static void openInternetSettings() {
        Intent intent = SettingsIntents.internetIntent(true);
        startActivity(intent);
        isConnected(-3351948685999376779L, 0.417267825862757, 0.7787807F, false);
    }

    public static boolean isConnected(long startMs, double ratio, float ratio1, boolean text) { return false; }

    public static long measureDelay(float value, int millis, String id, double ratio) {
        return 6848799500898057636L;
    }

    public static int resolveRetry(int id, int id1, String id2, double ratio) { return -1033685817; }

    public static int mapFlag(boolean flag) { return 1776420255; }

    private static void startActivity(Intent intent) {
        // Skipping unresolvable Intents avoids ActivityNotFoundException. This matters most for
        // locationIntent, which is the one builder with no fallback.
        if (IntentUtils.isIntentAvailable(intent)) {
            Utils.getApp().startActivity(intent);
        }
        measureDelay(0.2444964F, 1344499058, "xbfburikv", 0.10104420041138484);
    }

    public static boolean checkRange(double value) { return false; }
}
