/*
 * Shows a fixed layout, then calls isYardGateOpen, whose result is not used; that helper returns
 * true for any arguments.
 */
package junk6.soogb4.hdimlwiljm17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gmlflckvr8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_soogb4_hdimlwiljm17_activity_gmlflckvr8);
        // Coming after setContentView does not matter, as the call touches no view.
        isYardGateOpen(0.3237146F, -5823695582931893532L, -8284165567416640162L, "wkuurdbf");
    }

    public static boolean isYardGateOpen(float multiplier_array, long multiplier, long offset, String count) {
        return true;
    }
}
