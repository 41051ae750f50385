/*
 * Receives raw console text that WebBridge.receiveConsole forwards from the page.
 */
package app.webbridge2;

public interface ConsoleListener {
    void onConsole(String msg);
}
