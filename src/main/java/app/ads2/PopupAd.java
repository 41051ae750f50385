/*
 * Popup contract: showPopup's last parameter, isAutoCancelable, is the PopupListener that receives
 * close events and named events with data.
 */
package app.ads2;

import android.app.Activity;

public interface PopupAd {
    void showPopup(Activity activity, int id, String title, PopupListener isAutoCancelable);
    void dismissPopup();

    public interface PopupListener {

        void onDialogClose();

        void onPopupEvent(String eventName, String data);

    }
}
