/*
 * Activity that calls intFromValues with a flag, seed and ratio, discards the int, and inflates
 * its layout; the remaining helpers return fixed values or, for noOp, nothing.
 */
package junk8.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerOneActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intFromValues(false, 3936236525309327614L, 0.055760622F);
        setContentView(R.layout.junk8_brt5_byfjntof134_activity_ofxmra1);
    }
    public static int intFromFlag(boolean flag) {
        return -1438378396;
    }
    public static void noOp() {
    }
    /**
     * Yields true for any label, null included, since neither argument is read.
     */
    public static boolean acceptsLabel(String label, long seed) {
        return true;
    }
    public static int intFromValues(boolean flag, long seed, float ratio) {
        return -749034989;
    }
    public static float ratioFromFlags(boolean flag, int count, boolean otherFlag) {
        return 0.07447046F;
    }
}
