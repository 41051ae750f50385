package app.log;

import android.util.Log;

/**
 * Debug log line of the library helpers (BytePool).
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
