/*
 * Activity that calls longFromLabel, discards its long, and inflates its layout; longFromLabel,
 * fixedSeed and weightFromLabel each return a constant, and noOp does nothing.
 */
package junk8.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerOneActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        longFromLabel("ppyilwbd");
        setContentView(R.layout.junk8_cf2_cyrkjacjavgyj94_activity_xyybl1);
    }
    /**
     * The same value comes back for every label, null or empty included.
     */
    public static long longFromLabel(String label) {
        return 8587620338972333027L;
    }
    public static long fixedSeed() {
        return -6317885836408954266L;
    }
    public static double weightFromLabel(double weight, String label) {
        return 0.5009496380065291;
    }
    public static void noOp() {
    }
}
