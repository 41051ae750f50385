/*
 * Bridges LoginResultCallback to a Bootstrap. A result is passed straight to target.handleResult,
 * and an error message goes to ErrorReporter with this callback as the source.
 */
package app.crypto;

import app.bootstrap.Bootstrap;

import callback.ErrorReporter;
import config.LoginResultCallback;

/**
 * 结果回调实现
 */
public final class ResultCallback implements LoginResultCallback {

    /**
     * onResult dereferences this field, so a null target makes it throw NullPointerException.
     */
    public final Bootstrap target;

    public ResultCallback(Bootstrap target) {
        this.target = target;
    }

    @Override
    public final void onResult(boolean success) {
        target.handleResult(success);
    }

    @Override
    public void onError(String msg) {
        ErrorReporter.report(this, msg);
    }
}
