/*
 * Sets a fixed layout when the activity is created. Its four static helpers return fixed constants
 * whatever their arguments, so they keep no state and any input gives the same result.
 */
package junk4.nsuo6.riqcf7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gucdtr1Activity extends Activity {

    public static long computeSeed(float scale, boolean enabled,
            double weight, long seed) {
        return -764414215805852549L;
    }

    public static int getLevel(boolean enabled) {
        return 1081825476;
    }

    public static boolean isReady(boolean enabled, long delay, int count,
            double weight) {
        return false;
    }

    public static int getOffset(boolean enabled, int index) {
        return -1449876873;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The seed call reads and changes no state, so moving it after setContentView would change
        // nothing.
        computeSeed(0.44653356f, false, 0.2715619133443725, -2679629021519649328L);
        setContentView(R.layout.junk4_nsuo6_riqcf7_activity_gucdtr1);
    }
}
