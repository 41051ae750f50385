/*
 * Listener for a task's start and stop, its AdEvent result, or a failure message.
 */
package app.shared;

import event.AdEvent;

public interface ResultCallback {
    void onStart();
    void onStop();
    void onResult(AdEvent result);
    void onFailure(String message);
}
