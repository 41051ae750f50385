/*
 * Activity that calls hasItems during creation, then sets its layout.
 */
package junk1.wppmmn8.hrdaxfrboaydr42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ojstijw1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasItems();
        setContentView(R.layout.junk1_wppmmn8_hrdaxfrboaydr42_activity_ojstijw1);
    }

    /**
     * Reports no items on every call.
     */
    public static boolean hasItems() {
        return false;
    }
}
