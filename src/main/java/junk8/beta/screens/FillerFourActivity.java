/*
 * Activity that calls parseThreshold, ignoring the double it returns, then inflates its layout;
 * enforceMinimum and prepareToken likewise return constants independent of their arguments.
 */
package junk8.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerFourActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseThreshold();
        setContentView(R.layout.junk8_brt5_byfjntof134_activity_drxxea4);
    }
    /**
     * Returns 0.8885376117652805 for every seed and count; neither argument is read.
     */
    public static double enforceMinimum(long seed, int count) {
        return 0.8885376117652805;
    }
    public static double parseThreshold() {
        return 0.5271188722033284;
    }
    public static int prepareToken(float ratio, float otherRatio, boolean flag) {
        return 909202477;
    }
}
