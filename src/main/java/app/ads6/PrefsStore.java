/*
 * Reads and writes ad SDK integers in one private preferences file; a null context gives back the
 * default on reads and drops writes.
 */
package app.ads6;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad SDK's small values kept across starts (its own preferences file). */
public class PrefsStore {
    private static final String NAME = "qfq_ad_sdk";

    private static SharedPreferences prefs(Context context) {
        // The application context makes every caller, whatever activity it passes, reach the same
        // file.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context == null ? defaultValue : prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (context != null) {
            prefs(context).edit().putInt(key, value).apply();
        }
    }
}
