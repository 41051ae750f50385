/*
 * Shows one screen from its layout after calling wellDepth, which returns a constant double
 * regardless of the volume, flags or flow passed in.
 */
package junk6.msce1.sxxyofdnkg79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rxifamb2Activity extends Activity {

    public static double wellDepth(int volLiters, boolean ok, boolean enabled, int flowLpm) { return 0.12801362863606747; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wellDepth(2064270063, false, true, 1435209831);
        setContentView(R.layout.junk6_msce1_sxxyofdnkg79_activity_rxifamb2);
    }
}
