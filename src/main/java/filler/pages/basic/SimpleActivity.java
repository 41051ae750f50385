/*
 * Activity that calls applyRates with fixed values and then inflates its layout. applyRates does
 * nothing, and baseRate only returns a constant.
 */
package filler.pages.basic;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SimpleActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyRates(true, 0.6951481864518714, 0.8530551223758873);
        setContentView(R.layout.junk0_etemvg4_tiehowebvrvakk111_activity_vrsglmfrc2);
    }

    
    
    public static double baseRate() {
        return 0.488159474882235;
    }

    /**
     * The body is empty, so any flag and any score, including zero or negative ones, has no
     * effect.
     */
    public static void applyRates(boolean positive, double scoreDelta, double totalScore) {
    }
    
}
