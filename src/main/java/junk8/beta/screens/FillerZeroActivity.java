/*
 * Activity that calls checkConsistency with a ratio, seed and weight before inflating its layout;
 * checkConsistency gives false and sanitizeLabel9 gives one fixed double for any input.
 */
package junk8.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerZeroActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkConsistency(0.87833273F, -3418936134987533912L, 0.8493276976014693);
        setContentView(R.layout.junk8_brt5_byfjntof134_activity_hhugwjqvf0);
    }
    public static boolean checkConsistency(float ratio, long seed, double weight) {
        return false;
    }
    public static double sanitizeLabel9(int count, long seed, String label, double weight) {
        return 0.3091091040194014;
    }
}
