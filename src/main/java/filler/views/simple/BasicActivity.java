/*
 * Activity that inflates its layout first and only then calls scaleRatio, discarding the float it
 * returns.
 */
package filler.views.simple;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BasicActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_fapmb1_nksappcauy55_activity_acothlp0);
        scaleRatio(6372957472495343980L);
    }

    
    
    /**
     * Returns a fixed float regardless of baseValue.
     */
    public static float scaleRatio(long baseValue) {
        return 0.80522096F;
    }
    
}
