/*
 * Sets a fixed layout as the activity's content, then calls countItems, which returns one constant
 * int for any flag and count.
 */
package junk2.slubt5.vfdwr126;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dwvraxaq1Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.junk2_slubt5_vfdwr126_activity_dwvraxaq1);

        countItems(true, 7571118992535506813L);
    }

    /**
     * Empty body; neither time nor flag is kept.
     */
    public static void recordEvent(long time, boolean flag) {
    }

    public static double sampleRate(boolean flag) {
        return 0.5789015143181554;
    }

    /**
     * Returns a fixed float; label may be null since it is not read.
     */
    public static float weighValue(boolean flag, String label, long count) {
        return 0.95076185f ;
    }

    public static int countItems(boolean flag, long count) {
        return (-1137914430);
    }
}
