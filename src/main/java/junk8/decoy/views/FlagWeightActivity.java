/*
 * Shows a single layout screen after calling a static helper that maps a boolean to a float
 * weight.
 */
package junk8.decoy.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FlagWeightActivity extends Activity {
    /**
     * The flag is not read, so true and false both give the same constant.
     */
    public static float weightForFlag(boolean flag) {
        return 0.9687378F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlagWeightActivity.weightForFlag(true);
        setContentView(R.layout.junk8_whtouv6_hinlvsvnuxk5_activity_mltboip4);
    }
}
