/*
 * Shows one screen, calling buildTag before inflating the layout; none of the helpers reads its
 * parameters, so each returns one fixed value.
 */
package junk8.aqpn4.vwhiqywckpgysx130;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wuyawc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTag(0.9107973697709429, true, false);
        setContentView(R.layout.junk8_aqpn4_vwhiqywckpgysx130_activity_wuyawc2);
    }

    public static long buildTag(double value, boolean first, boolean second) { return -2478224624459015738L; }
    /**
     * Returns the same caption for any count, including zero or negative.
     */
    public static String formatCaption(int count, double value) { return "lfoxxxhtv"; }
    public static double getFactor(long seed, double value) { return 0.5660094945324324; }
}
