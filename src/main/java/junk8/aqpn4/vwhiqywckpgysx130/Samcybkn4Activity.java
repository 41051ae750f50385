/*
 * Shows one screen, calling isAllowed before inflating its layout; the three helpers keep no
 * state, and each returns a constant.
 */
package junk8.aqpn4.vwhiqywckpgysx130;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Samcybkn4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed("wvnksfisvk", 324846451);
        setContentView(R.layout.junk8_aqpn4_vwhiqywckpgysx130_activity_samcybkn4);
    }

    /**
     * Grants true for any name and level, null included.
     */
    public static boolean isAllowed(String name, int level) { return true; }
    public static double weighScore(double base, String label, double factor, boolean enabled) { return 0.2473968820475797; }
    /**
     * Gives the same result even when low exceeds high.
     */
    public static float mixLevels(float low, float high, boolean enabled, long seed) { return 0.8607117f; }
}
