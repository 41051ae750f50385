package app.shared;

import app.result.CallbackResult;

/**
 * Callbacks for start, stop, a delivered result, or a failure message.
 */
public interface ResultCallback {
    void onStart();
    void onStop();
    void onResult(CallbackResult result);
    void onFailure(String message);
}
