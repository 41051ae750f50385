/*
 * Activity that inflates its layout and then calls logEvent, which has an empty body.
 */
package filler.views.simple;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PanelActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_fapmb1_nksappcauy55_activity_moeubvyys6);
        logEvent("vwhsmw", 8684607422246233939L, 0.1044628F);
    }

    
    
    /**
     * Records nothing: the tag, id and weight are not read.
     */
    public static void logEvent(String tag, long eventId, float weight) {
    }
    
}
