/*
 * Shows one screen: onCreate inflates the layout first and then calls deriveOffset; the four
 * static helpers each return a constant and read none of their arguments.
 */
package junk7.yu5.xintvqe105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bpeky2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_yu5_xintvqe105_activity_bpeky2);
        deriveOffset(0.5577642975223223, -751600874, "atsdxwrlyx", true);
    }

    public static long deriveOffset(double scale, int index, String label, boolean enabled) { return -4419077444351938524L; }
    public static boolean isPositive(double value) { return true; }
    public static boolean isExpired(int count, long stamp, double ratio) { return false; }
    /**
     * Returns false even when both flags are true.
     */
    public static boolean mergeFlags(boolean first, boolean second) { return false; }
}
