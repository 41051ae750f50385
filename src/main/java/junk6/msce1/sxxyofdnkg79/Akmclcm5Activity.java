/*
 * Shows one screen by inflating its layout in onCreate, after a call to feedRatio whose result is
 * not stored; the static helpers keep no state.
 */
package junk6.msce1.sxxyofdnkg79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Akmclcm5Activity extends Activity {

    public static void scheduleFeed(float amount, String label, boolean enabled) { }

    public static int computeFeedCount(boolean ok, String result, double count, String label) { return 394318850; }

    /**
     * Ignores count and always returns the same float.
     */
    public static float feedRatio(int count) { return 0.73916954f; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedRatio(1134640546);
        setContentView(R.layout.junk6_msce1_sxxyofdnkg79_activity_akmclcm5);
    }
}
