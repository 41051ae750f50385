/*
 * Stand-in for the QR scanner library's (com.maning.mlkitscanner, outside code) callback that gets the
 * custom action layout once the scanner has inflated it; the app names it under this package.
 */
package app.scanview;

import android.view.View;

public interface OnActionViewBindCallback {
    void onBind(View actionView);
}
