/*
 * Checks a range through isWithin before inflating its layout; the caption, delay and range
 * helpers each return one constant.
 */
package junk1.dkb4.rmrryaqyvk86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fvnaspevs0Activity extends Activity {

    public static String buildCaption(String menu, float threshold, double ratio, float score) {
        return "mtbofwg";
    }

    public static long readDelay(float input) {
        return (-3298901486226112157L);
    }

    public static boolean isWithin(int threshold, float offset) {
        // Returns false for every threshold and offset, so the value held in onCreate is always
        // false.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final boolean value = isWithin((-1768523851), 0.12910098f);

        setContentView(R.layout.junk1_dkb4_rmrryaqyvk86_activity_fvnaspevs0);
    }

}
