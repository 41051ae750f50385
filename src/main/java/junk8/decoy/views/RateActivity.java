/*
 * Shows one layout screen after calling a static helper that turns a long stamp into a double
 * rate.
 */
package junk8.decoy.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RateActivity extends Activity {
    /**
     * The stamp is not read, so every input, whether zero or negative, yields the same rate.
     */
    public static double rateOf(long stamp) {
        return 0.015102941200311637;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RateActivity.rateOf(973438318227140627L);
        setContentView(R.layout.junk8_whtouv6_hinlvsvnuxk5_activity_ahjlm5);
    }
}
