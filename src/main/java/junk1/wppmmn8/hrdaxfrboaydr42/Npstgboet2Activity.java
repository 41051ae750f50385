/*
 * Activity that calls getRating before inflating its layout as the content view.
 */
package junk1.wppmmn8.hrdaxfrboaydr42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Npstgboet2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRating();
        setContentView(R.layout.junk1_wppmmn8_hrdaxfrboaydr42_activity_npstgboet2);
    }

    /**
     * Returns one fixed float on every call.
     */
    public static float getRating() {
        return 0.5983312f;
    }
}
