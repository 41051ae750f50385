/*
 * Shows a fixed layout as an activity, first calling checkState, which reads neither argument and
 * returns false.
 */
package junk2.rshrnt3.jssptghnd90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hbvqythq1Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        checkState(true, "hnu") ;

        setContentView(R.layout.junk2_rshrnt3_jssptghnd90_activity_hbvqythq1);
    }

    /**
     * Takes no input and returns true on every call; onCreate does not call it.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean checkState(boolean flag, String text) {
        return false ;
    }
}
