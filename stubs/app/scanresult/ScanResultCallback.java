/*
 * Stand-in for the QR scanner library's (com.maning.mlkitscanner, outside code) result callback, named
 * by the app under this package. resultCode: 0 codes found (extra INTENT_KEY_RESULT_SUCCESS, a string
 * list), 1 failure (extra INTENT_KEY_RESULT_ERROR), 2 cancelled.
 */
package app.scanresult;

import android.content.Intent;

public interface ScanResultCallback {
    void onResult(int resultCode, Intent data);
}
