/*
 * Reads and writes string and boolean values in the private preferences file named qfq_common.
 * Typed reads catch the ClassCastException raised when a key holds another type and return the
 * default. Writes use apply.
 */
package vch.qqf.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's SharedPreferences file. A value stored under a key as another type reads as the
 * default, as MMKV's typed reads do.
 */
public class QfqPreferencesUtil {

    private static final String PREFERENCES_NAME = "qfq_common";

    private static SharedPreferences preferences(Context context) {
        // Android caches a SharedPreferences instance per name, so calling this for each access
        // does not reopen the file.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "", never null. The three-argument form can still return null if
        // null is passed as the default.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return preferences(context).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value. Android treats a null value here the same as remove.
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return preferences(context).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
