/*
 * Shows one screen, calling isEnabled before inflating its layout; the helpers hold no state, and
 * each returns a fixed result or does nothing.
 */
package junk7.yu5.xintvqe105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gionbmich0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled();
        setContentView(R.layout.junk7_yu5_xintvqe105_activity_gionbmich0);
    }

    public static boolean isEnabled() { return true; }
    public static float getRatio(int count, double value) { return 0.47741932f; }
    public static void applyHighlight(boolean enabled) { }
    /**
     * Gives a negative value regardless of stamp or weight.
     */
    public static int computeDelay(long stamp, float weight) { return -1141289310; }
}
