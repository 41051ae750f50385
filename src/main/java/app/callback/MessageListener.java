/*
 * Callback through which an implementer receives one text message per call.
 */
package app.callback;

public interface MessageListener {

    void onMessage(String message);

}
