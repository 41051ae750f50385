/*
 * Shows one screen from a layout resource: onCreate lets the framework set up the Activity, calls
 * computeLabel once and then inflates the layout. The static helpers keep no state, and each
 * returns a fixed value for any arguments.
 */
package junk4.wcos5.scwyhhknvm113;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bdnmiiqtw6Activity extends Activity {

    public static float scaleValue(float f) {
        return 0.17612624F;
    }

    public static boolean isReady(int i, float f) {
        return true;
    }

    public static String computeLabel(double d, boolean z, long j) {
        return "tflspqbuge";
    }

    public static boolean isEnabled(double d, boolean z, int i) {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLabel(0.2826293198391384, false, -2986038561419385816L);
        setContentView(R.layout.junk4_wcos5_scwyhhknvm113_activity_bdnmiiqtw6);
    }
}
