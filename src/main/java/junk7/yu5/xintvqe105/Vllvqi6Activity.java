/*
 * Shows one screen, calling adjustGain before the layout is inflated; the three helpers share no
 * state and return fixed values.
 */
package junk7.yu5.xintvqe105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vllvqi6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustGain(0.469829074798525);
        setContentView(R.layout.junk7_yu5_xintvqe105_activity_vllvqi6);
    }

    public static boolean isLocked() { return false; }
    /**
     * The gain argument is not read; every call returns the same double.
     */
    public static double adjustGain(double gain) { return 0.8477569571689323; }
    public static int pickPriority(long stamp, int count, boolean enabled) { return -954159247; }
}
