/*
 * Shows one screen; onCreate calls countItems before inflating the layout, and both helpers return
 * fixed constants without reading any state.
 */
package junk7.ykiwe7.xfmhulkuq106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Istxi4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems();
        setContentView(R.layout.junk7_ykiwe7_xfmhulkuq106_activity_istxi4);
    }

    public static int countItems() { return -1566985853; }
    public static int readFlags() { return 431869453; }
}
