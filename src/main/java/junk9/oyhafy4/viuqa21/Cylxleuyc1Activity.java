/*
 * Activity that only sets its layout. computeBalance returns one double for any principal, days,
 * rate and fee, and onCreate does not call it.
 */
package junk9.oyhafy4.viuqa21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cylxleuyc1Activity extends Activity {
    public static double computeBalance(long principal, long days, double rate, float fee) {
        return 0.4710525513590561;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_oyhafy4_viuqa21_activity_cylxleuyc1);
    }
}
