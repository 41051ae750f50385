/*
 * Activity that calls checkValue with a fixed int, ignores its result, and inflates its layout;
 * checkValue returns false for any count.
 */
package junk8.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerFiveActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkValue(-1404718975);
        setContentView(R.layout.junk8_cf2_cyrkjacjavgyj94_activity_pgbddymcy5);
    }
    public static boolean checkValue(int count) {
        return false;
    }
}
