/*
 * Shows a single layout screen; its onCreate first calls a static helper that returns one fixed
 * double.
 */
package junk8.decoy.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DefaultRateActivity extends Activity {
    /**
     * Takes no input and reads no state.
     */
    public static double defaultRate() {
        return 0.8553639778086578;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefaultRateActivity.defaultRate();
        setContentView(R.layout.junk8_whtouv6_hinlvsvnuxk5_activity_qydjxkjyd0);
    }
}
