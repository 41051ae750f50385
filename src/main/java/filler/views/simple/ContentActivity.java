/*
 * Activity that inflates one layout and then calls isActive, whose result is discarded.
 */
package filler.views.simple;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ContentActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_fapmb1_nksappcauy55_activity_gianxytg5);
        isActive();
    }

    
    
    /**
     * Returns false on every call.
     */
    public static boolean isActive() {
        return false;
    }
    
}
