/*
 * Callback that reports an outcome as a string, through onSuccess or onFailure.
 */
package app.report;

public interface StringCallback {

    void onSuccess(String value);

    void onFailure(String value);

}
