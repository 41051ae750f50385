/*
 * Writes DebugLog's messages to android.util.Log at info or debug level under the given tag.
 */
package app.logging;

import android.util.Log;

/**
 * The log sink of DebugLog.
 */
public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
