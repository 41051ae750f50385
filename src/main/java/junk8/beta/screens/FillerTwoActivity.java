/*
 * Activity that calls parseKey with a fixed label and then inflates its layout; parseKey returns
 * one fixed double and formatKey one fixed int, whatever label is passed.
 */
package junk8.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerTwoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseKey("vmcr");
        setContentView(R.layout.junk8_brt5_byfjntof134_activity_cqgusfn2);
    }
    public static double parseKey(String label) {
        return 0.5019764817384716;
    }
    public static int formatKey(String label, boolean flag) {
        return 1531382695;
    }
}
