/*
 * Dialog contract: show takes an Activity, an id and a title, and reports close or button clicks
 * through DialogListener.
 */
package app.ads2;

import android.app.Activity;

public interface DialogAd {
    void show(Activity activity, int id, String title, DialogListener listener);
    void close();

    public interface DialogListener {

        void onDialogClose();

        void onDialogButtonClick(String value);

    }
}
