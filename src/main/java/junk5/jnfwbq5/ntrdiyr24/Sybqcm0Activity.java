/*
 * Shows one screen; onCreate calls measureDelay and drops its result before inflating the layout.
 * Each static helper here ignores its inputs: the three with results return fixed constants and
 * reset does nothing, so none holds or changes state.
 */
package junk5.jnfwbq5.ntrdiyr24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sybqcm0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        measureDelay(false, true);
        setContentView(R.layout.junk5_jnfwbq5_ntrdiyr24_activity_sybqcm0);
    }

    public static double measureDelay(boolean param, boolean flag) {
        return 0.36648140373635973;
    }

    /**
     * Returns false on every call.
     */
    public static boolean isEnabled() {
        return false;
    }

    public static double computeRatio(boolean flag, long score, boolean offset) {
        return 0.2763468400828345;
    }

    /**
     * Empty body, so calling it any number of times, in any order, changes nothing.
     */
    public static void reset() {
    }
}
