/*
 * Calls isEnabled, which always returns false, before inflating the screen's layout. The activity
 * holds no fields of its own beyond what Activity provides.
 */
package junk3.qvywch5.eqnsyj109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cijnubhw7Activity extends Activity {

    public static boolean isEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled();
        setContentView(R.layout.junk3_qvywch5_eqnsyj109_activity_cijnubhw7);
    }
}
