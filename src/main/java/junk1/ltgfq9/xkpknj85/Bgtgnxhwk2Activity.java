/*
 * Activity that inflates its layout and then hands applyOffsets a gain, two longs and NOM_6.
 */
package junk1.ltgfq9.xkpknj85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bgtgnxhwk2Activity extends Activity {
    private static final String PAL_6 = "mdf";
    private static final float NOM_6 = 0.06199658F;
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk1_ltgfq9_xkpknj85_activity_bgtgnxhwk2);
        applyOffsets(0.1926198F, 1138656910942101808L, 8993050873314257234L, NOM_6);
    }

    /**
     * The body is empty, so the passed values are not stored or applied anywhere.
     */
    public static void applyOffsets(float gain, long a, long b, float rate) {
    }

    /**
     * Returns true for any value, bounds and ceiling, even when min exceeds max; labelFor likewise
     * always returns PAL_6.
     */
    public static boolean isAllowed(int value, long min, int max, double ceiling) {
        return true;
    }

    public static String labelFor(double v, boolean express, boolean mode) {
        return PAL_6;
    }

}
