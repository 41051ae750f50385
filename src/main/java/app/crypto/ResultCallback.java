package app.crypto;

import app.bootstrap.Bootstrap;

import app.callback.ErrorReporter;
import app.callback.LoginResultCallback;

/**
 * 结果回调实现
 */
public final class ResultCallback implements LoginResultCallback {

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
