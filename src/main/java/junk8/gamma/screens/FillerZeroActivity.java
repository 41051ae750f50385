/*
 * Activity that inflates its layout and afterwards calls intFromSeed, which returns one fixed int
 * for any seed; the result is discarded.
 */
package junk8.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerZeroActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_cf2_cyrkjacjavgyj94_activity_yoqjrrtn0);
        intFromSeed(-3864740495332518840L);
    }
    public static int intFromSeed(long seed) {
        return 1481685649;
    }
}
