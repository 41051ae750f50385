/*
 * Inflates its layout in onCreate and then calls applyOffsets with fixed values. applyOffsets does
 * nothing with its arguments, so the call changes no state, and getLabel always returns the same
 * literal string.
 */
package junk3.qvywch5.eqnsyj109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bxlrrvpye5Activity extends Activity {

    public static void applyOffsets(double pos, float depth, float scale, float threshold) {

    }

    public static String getLabel() {
        return "abnwibf";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_qvywch5_eqnsyj109_activity_bxlrrvpye5);
        applyOffsets(0.3937034696756322,0.4173817F,0.08883864F,0.57943213F);
    }
}
