/*
 * Forwards each login result to FloatManager.onResult together with the FloatConfig it was built
 * with, and passes login errors to ErrorReporter with itself as the source.
 */
package floating;

import callback.ErrorReporter;
import config.LoginResultCallback;

public final class ResultForwarder implements LoginResultCallback {

    public final FloatManager manager;
    public final FloatConfig config;

    public ResultForwarder(FloatManager manager, FloatConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onError(String errorMsg) {
        ErrorReporter.report(this, errorMsg);
    }

    @Override
    public final void onResult(boolean success) {
        manager.onResult(config, success);
    }
}
