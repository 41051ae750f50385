/*
 * Shows one fixed layout and exposes two static helpers that each return a constant. onCreate
 * calls checkFlag before setContentView, but checkFlag returns true for any mask and flag.
 */
package junk4.gnt2.jfivuy67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Emlpnhc0Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkFlag(803757547, true);
        setContentView(R.layout.junk4_gnt2_jfivuy67_activity_emlpnhc0);
    }


    public static double defaultRatio() {
        return 0.5187419593381385;
    }


    public static boolean checkFlag(int mask, boolean enabled) {
        return true;
    }
}
