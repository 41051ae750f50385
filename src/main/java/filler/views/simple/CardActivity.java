/*
 * Activity that inflates its layout and then calls rateFor, ignoring its result. Each of the three
 * static helpers returns a fixed double and reads none of its arguments.
 */
package filler.views.simple;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CardActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_fapmb1_nksappcauy55_activity_npgmueoft3);
        rateFor(0.60013837F, -8189568933091128731L, 1369614381, true);
    }

    
    
    public static double baseWeight() {
        return 0.8774827271130348;
    }

    /**
     * Returns the same value for any amount, whether zero, negative or large, and for any bias.
     */
    public static double scoreFor(int amount, float bias) {
        return 0.2850680935750506;
    }

    public static double rateFor(float ratio, long seed, int level, boolean active) {
        return 0.6376704172828345;
    }
    
}
