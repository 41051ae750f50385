package app.shared;

import event.WebEvent;

/**
 * Callbacks for start, stop, a delivered result, or a failure message.
 */
public interface ResultCallback {
    void onStart();
    void onStop();
    void onResult(WebEvent result);
    void onFailure(String message);
}
