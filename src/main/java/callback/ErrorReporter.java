package callback;

import config.LoginResultCallback;

/**
 * What a sign-in result listener does with a message it does not handle: nothing.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(LoginResultCallback callback, String message) {
    }
}
