/*
 * Status callback plus shared codes: CODE_SUCCESS is 0 and CODE_OK is 1, while the other five
 * codes are negative.
 */
package app.status;

public interface StatusCodes {
    void notifyStatus(boolean success, int status, String message);

    int CODE_LOADING = -3;
    int CODE_SUCCESS = 0;
    int CODE_OK = 1;
    int CODE_CANCELED = -4;
    int CODE_INVALID = -5;
    int CODE_UNKNOWN = -1;
    int CODE_NOT_READY = -2;
}
