/*
 * Activity that passes a flag, seed, weight and count to acceptValues, whose body is empty, and
 * then inflates its layout; intFromSeed and checkFlags return constants.
 */
package junk8.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerThreeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is returned or stored, so this call leaves the activity unchanged.
        acceptValues(true, -3411315771488613249L, 0.9178151882678692, -1501818013);
        setContentView(R.layout.junk8_brt5_byfjntof134_activity_cmdhwc3);
    }
    public static int intFromSeed(long seed) {
        return -1502656705;
    }
    public static boolean checkFlags(float ratio, boolean flag, boolean otherFlag, float otherRatio) {
        return false;
    }
    public static void acceptValues(boolean flag, long seed, double weight, int count) {
    }
}
