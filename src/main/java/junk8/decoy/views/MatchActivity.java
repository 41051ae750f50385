/*
 * Shows one layout screen after calling a static helper that compares two ints.
 */
package junk8.decoy.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class MatchActivity extends Activity {
    /**
     * Reports false for every pair, equal ones included: isMatch(5, 5) also returns false.
     */
    public static boolean isMatch(int first, int second) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MatchActivity.isMatch(-199534542, 1603591238);
        setContentView(R.layout.junk8_whtouv6_hinlvsvnuxk5_activity_xtdbulqp1);
    }
}
