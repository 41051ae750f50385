/*
 * onCreate calls mixRatio and discards the float before inflating the layout. The helpers return
 * fixed numbers and share no state.
 */
package junk4.lfyqbt9.vxxvavi92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rhogqcnuq4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixRatio(0.62081623F);

        setContentView(R.layout.junk4_lfyqbt9_vxxvavi92_activity_rhogqcnuq4);
    }

    public static double getDensity() {
        return 0.8577095234158989;
    }

    /**
     * Yield is not computed from level, category or area; a null category causes no error because
     * it is never read.
     */
    public static long computeYield(float level, String category, long area) {
        return 4858802342764477856L;
    }

    public static float mixRatio(float multiplier) {
        return 0.44815576F;
    }
}
