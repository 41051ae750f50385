/*
 * Receives the outcome of an AuthFlow run. Each message is the accumulated error log or, on retry,
 * a trace id.
 */
package app.auth;

public interface AuthUiCallback {

    // 是否重新启动验证流程
    boolean shouldRetry();

    void onSuccess(String msg);

    void onError(String msg);

    void onRetry(String msg);

    /**
     * Asked only after shouldRetry returns true: true stops the scene and false restarts it.
     */
    boolean onCancel();
}
