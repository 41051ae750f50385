/*
 * Shows a single layout and then checks isPrimed. The static helpers return constants without
 * reading their arguments or any fields.
 */
package junk9.tek9.wknorwwai23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpouhn1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tek9_wknorwwai23_activity_mpouhn1);
        // isPrimed returns true, and the result is not used to gate anything.
        isPrimed();
    }

    public static int tallyHits(String s, double d) { return -1613259825; }
    public static float deriveTone(float f, boolean b) { return 0.23299795F; }
    public static boolean isPrimed() { return true; }
    public static boolean acceptsInput(int i, String s, float f) { return true; }
    /**
     * Returns true for any pair of longs and strings, null strings included, since none of the
     * parameters is touched.
     */
    public static boolean verifyPair(long l, String s, String s2, long l2) { return true; }
}
