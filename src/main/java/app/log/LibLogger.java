/*
 * Static logging front end that adds a shared tag prefix and forwards each call to StringDecoder
 * only when the call's flag is on. The flags are public static fields that callers may change at
 * run time. The debug and verbose-message paths depend on a system property read once when the
 * class loads.
 */
package app.log;

import android.text.TextUtils;

import app.logging.StringDecoder;

public class LibLogger {

    public static final String DEFAULT_PREFIX = "LIB-";

    /**
     * Shared by all calls in the process. It starts as DEFAULT_PREFIX and can be changed only
     * through setPrefix or a direct assignment.
     */
    public static String tagPrefix = DEFAULT_PREFIX;

    /**
     * Read once at class load, with no as the fallback. Only the exact value yes turns it on, so a
     * later change to the property has no effect until the class is loaded again.
     */
    public static boolean ctrlEnabled = RequestBuilder
            .getProperty("persist.sys.log.ctrl", "no").equals("yes");

    public static boolean infoEnabled = true;
    public static boolean traceEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean errorEnabled = true;

    public static void logDebug(String tag, String msg, Throwable tr) {
        if (ctrlEnabled) {
            StringDecoder.debug(tagPrefix + tag, msg, tr);
        }
    }

    public static void logError(String tag, String msg, Throwable tr) {
        if (errorEnabled) {
            StringDecoder.error(tagPrefix + tag, msg, tr);
        }
    }

    /**
     * Gated by traceEnabled, not errorEnabled.
     */
    public static void logFatal(String tag, String msg, Throwable tr) {
        if (traceEnabled) {
            StringDecoder.fatal(tagPrefix + tag, msg, tr);
        }
    }

    /**
     * Gated by warnEnabled, so turning off warnings also silences these calls.
     */
    public static void logTrace(String tag, String msg) {
        if (warnEnabled) {
            StringDecoder.trace(tagPrefix + tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (infoEnabled) {
            StringDecoder.info(tagPrefix + tag, msg);
        }
    }

    public static void logErrorMessage(String tag, String msg) {
        if (errorEnabled) {
            StringDecoder.errorMessage(tagPrefix + tag, msg);
        }
    }

    public static void logWarn(String tag, String msg, Throwable tr) {
        if (warnEnabled) {
            StringDecoder.warn(tagPrefix + tag, msg, tr);
        }
    }

    /**
     * Gated by infoEnabled, together with logInfo.
     */
    public static void logVerbose(String tag, String msg, Throwable tr) {
        if (infoEnabled) {
            StringDecoder.verbose(tagPrefix + tag, msg, tr);
        }
    }

    public static void logVerboseMessage(String tag, String msg) {
        if (ctrlEnabled) {
            StringDecoder.verboseMessage(tagPrefix + tag, msg);
        }
    }

    public static void logWarnMessage(String tag, String msg) {
        // Gated by traceEnabled, not warnEnabled.
        if (traceEnabled) {
            StringDecoder.warnMessage(tagPrefix + tag, msg);
        }
    }

    public static void setPrefix(String tagPrefix) {
        // A null or empty argument is ignored, so the current prefix stays as it is.
        if (!TextUtils.isEmpty(tagPrefix)) {
            LibLogger.tagPrefix = tagPrefix;
        }
    }
}
