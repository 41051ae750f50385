/*
 * Sends info and debug messages to Logger only while one shared flag is on, and drops every call
 * while it is off.
 */
package app.log2;

import app.logging.Logger;

/**
 * 日志工具类
 * 用于记录应用日志
 */
public class DebugLog {

    /**
     * volatile, so a write on one thread is seen by logging calls on any other. It starts false.
     */
    private static volatile boolean enabled;

    public static void logInfo(String tag, String message) {
        if (enabled) {
            Logger.info(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (enabled) {
            Logger.debug(tag, message);
        }
    }
}
