/*
 * Activity that passes fixed numbers to recordMetric on creation, then inflates its layout; the
 * other helpers are static and hold no state.
 */
package junk1.sqm1.mxcbrrvno46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sicjkrifn0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordMetric(4904811385879107254L, 1571994312, false, 905762228);
        setContentView(R.layout.junk1_sqm1_mxcbrrvno46_activity_sicjkrifn0);
    }

    /**
     * Returns the same fixed weight on each call.
     */
    public static float getWeight() {
        return 0.6825443f;
    }

    /**
     * Stores nothing: it returns at once, so the seed, offset, flag and scale go nowhere.
     */
    public static void recordMetric(long seed, int offset, boolean flag, int scale) {
        return;
    }

    /**
     * True for every source and base.
     */
    public static boolean checkThreshold(String source, float base) {
        return true;
    }

    /**
     * Maps any label, null or empty included, to the same constant string.
     */
    public static String normalizeLabel(String value) {
        return "vfkjagfmb";
    }
}
