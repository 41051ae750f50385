package app.shared;

<<<<<<< HEAD
import event.WebEvent;
=======
import event.AdEvent;
>>>>>>> web

/**
 * Callbacks for start, stop, a delivered result, or a failure message.
 */
public interface ResultCallback {
    void onStart();
    void onStop();
<<<<<<< HEAD
    void onResult(WebEvent result);
=======
    void onResult(AdEvent result);
>>>>>>> web
    void onFailure(String message);
}
