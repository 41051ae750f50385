/*
 * Shows one screen from its layout after calling siloLevel, which ignores attempts, ok and result
 * and always returns the same small double.
 */
package junk6.ncxio1.pvxmoksyqui138;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fskav6Activity extends Activity {

    public static double siloLevel(double attempts, boolean ok, double result) { return 0.008974585811133862; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        siloLevel(0.6993382351891552, true, 0.7980356555944627);
        setContentView(R.layout.junk6_ncxio1_pvxmoksyqui138_activity_fskav6);
    }
}
