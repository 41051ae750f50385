/*
 * Maps each LibLogger level to an android.util.Log call with the same tag and message, passing the
 * throwable where one is given. Error and fatal both log at error level and trace logs at debug
 * level, so Logcat cannot tell those pairs apart.
 */
package app.logging;

import android.util.Log;

/**
 * The log sink of LibLogger: each level writes to android.util.Log.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void errorMessage(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Logs as an ordinary error; nothing aborts and no extra marker is added.
     */
    public static void fatal(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void trace(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void warnMessage(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        Log.v(tag, msg, tr);
    }

    public static void verboseMessage(String tag, String msg) {
        Log.v(tag, msg);
    }
}
