/*
 * Callback pair: success gets the response data, and errors get a code, message and data.
 */
package app.sdk;

public interface AdResponseListener {
    void onSuccess(String data);

    void onError(int code, String message, String data);
}
