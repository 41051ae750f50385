/*
 * Shows a fixed layout as an activity, first calling pickIndex, which returns the same negative
 * int whether flag is true or false.
 */
package junk2.slubt5.vfdwr126;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vvsbaylb4Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        pickIndex(true);

        setContentView(R.layout.junk2_slubt5_vfdwr126_activity_vvsbaylb4);
    }

    public static int pickIndex(boolean flag) {
        return -274706919;
    }

    /**
     * Returns false on every call.
     */
    public static boolean isHidden() {
        return false;
    }

    /**
     * Returns a constant long, not the current time.
     */
    public static long startTime() {
        return -2732732235826535006L;
    }

    /**
     * Empty body; nothing is shown and the arguments are not read.
     */
    public static void showNotice(String text, float value) {
    }
}
