/*
 * Callback with two outcomes: a failure with a code and message, or a cancellation.
 */
package app.ads2;

public interface ErrorListener {
    void onFailure(int code, String message);
    void onCancel();
}
