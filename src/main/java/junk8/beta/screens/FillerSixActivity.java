/*
 * Activity that calls parseLabel with an int and two longs, drops the false it always returns, and
 * then inflates its layout.
 */
package junk8.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerSixActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseLabel(1002012056, 8404772610970088013L, 7250838966794752003L);
        setContentView(R.layout.junk8_brt5_byfjntof134_activity_cnttxppm6);
    }
    public static boolean parseLabel(int count, long seed, long otherSeed) {
        return false;
    }
}
