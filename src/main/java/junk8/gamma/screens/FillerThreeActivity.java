/*
 * Activity that calls checkValues with a ratio, flag, seed and weight before inflating its layout;
 * checkValues returns true for every input and its result is discarded.
 */
package junk8.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerThreeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkValues(0.6465312F, false, 2704462135108249966L, 0.24009690943271655);
        setContentView(R.layout.junk8_cf2_cyrkjacjavgyj94_activity_vglnsftfv3);
    }
    public static boolean checkValues(float ratio, boolean flag, long seed, double weight) {
        return true;
    }
}
