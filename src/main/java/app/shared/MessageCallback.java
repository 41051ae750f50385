/*
 * Callback contract for receiving a single text message through onMessage.
 */
package app.shared;

public interface MessageCallback {

    void onMessage(String string);

}
