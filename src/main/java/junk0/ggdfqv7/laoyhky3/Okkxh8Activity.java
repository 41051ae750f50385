/*
 * Calls computeFactor with a fixed count and then sets the layout. computeFactor returns the same
 * double for every count, and applyThreshold has an empty body.
 */
package junk0.ggdfqv7.laoyhky3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Okkxh8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeFactor(699368995);

        setContentView(R.layout.junk0_ggdfqv7_laoyhky3_activity_okkxh8);

    }
    public static double computeFactor(int count) {
        return 0.779051386127127;
    }

    public static void applyThreshold(float ratio) {

    }
}
