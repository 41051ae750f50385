/*
 * Shows a fixed layout when created. The four static helpers each return a constant, so a null
 * label or key and any numeric input all give the same value.
 */
package junk4.nsuo6.riqcf7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Neord5Activity extends Activity {

    public static float getScore(boolean enabled, boolean verbose, String label) {
        return 0.6298259f;
    }

    public static boolean isValid(String key) {
        return false;
    }

    public static long getDelay(long delay) {
        return -8883872970550534206L;
    }

    public static float getWeight(boolean value, boolean factor) {
        return 0.21606076f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDelay keeps no state, so this call leaves the activity unchanged.
        getDelay(-2775073518066626747L);
        setContentView(R.layout.junk4_nsuo6_riqcf7_activity_neord5);
    }
}
