/*
 * Activity that calls blendRatio with two fixed doubles, then sets its layout.
 */
package junk1.wppmmn8.hrdaxfrboaydr42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cwkiq5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blendRatio(0.48223231711250303d, 0.4526770233037998d);
        setContentView(R.layout.junk1_wppmmn8_hrdaxfrboaydr42_activity_cwkiq5);
    }

    /**
     * Same label for any value and flag.
     */
    public static String labelFor(long value, boolean flag) {
        return "hsw";
    }

    /**
     * The result does not depend on factor or scale.
     */
    public static float blendRatio(double factor, double scale) {
        return 0.85407084f;
    }

    /**
     * Fixed seed, so repeated calls give the same value.
     */
    public static long getSeed() {
        return -397361528258271795L;
    }
}
