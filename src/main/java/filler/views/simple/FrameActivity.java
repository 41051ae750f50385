/*
 * Activity that calls isFlagged and then inflates its layout. The result of isFlagged is not used.
 */
package filler.views.simple;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FrameActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFlagged(false);
        setContentView(R.layout.junk0_fapmb1_nksappcauy55_activity_wotxs7);
    }

    
    
    /**
     * Returns false whether flag is true or false.
     */
    public static boolean isFlagged(boolean flag) {
        return false;
    }
    
}
