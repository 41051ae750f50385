/*
 * Activity whose creation calls isEnabled before inflating its layout.
 */
package junk1.sqm1.mxcbrrvno46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lybpyrml4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, as the framework requires the superclass call in
        // onCreate.
        super.onCreate(savedInstanceState);
        isEnabled();
        setContentView(R.layout.junk1_sqm1_mxcbrrvno46_activity_lybpyrml4);
    }

    /**
     * Returns one fixed negative long regardless of its arguments.
     */
    public static long resolveTimeout(double base, boolean enabled, boolean strict) {
        return -7823267897077948933L;
    }

    /**
     * Always false, so code branching on it takes the disabled path.
     */
    public static boolean isEnabled() {
        return false;
    }
}
