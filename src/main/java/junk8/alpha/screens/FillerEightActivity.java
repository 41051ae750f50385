/*
 * Activity that inflates one layout in onCreate and then calls exportProfile with fixed arguments;
 * that method has an empty body, so the call changes no state.
 */
package junk8.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerEightActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_awh4_ldxjs57_activity_eayqvynm8);
        exportProfile((float) 0.44578284,-4723324523096842391L, -1788250036);
    }
    public static void exportProfile(float ratio, long seed, int count) {
    }
}
