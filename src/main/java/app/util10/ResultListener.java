/*
 * A single-method callback that delivers an integer result code to whoever implements it.
 */
package app.util10;

public interface ResultListener {
    void onResult(int code);
}
