package config;

import callback.ErrorReporter;

/**
 * Hears the sign-in manager's result (WechatLoginManager.addCallback): the message, if any, then
 * whether the start's sign-in succeeded. onMessage and onError are one event under two names.
 */
public interface LoginResultCallback {

    void onResult(boolean success);

    default void onMessage(String message) {
        onError(message);
    }

    default void onError(String message) {
        ErrorReporter.report(this, message);
    }
}
