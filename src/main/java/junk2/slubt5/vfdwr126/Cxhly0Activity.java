/*
 * Shows a fixed layout as an activity, first calling adjustLevel, which returns a fixed float that
 * does not depend on its label, flags or level.
 */
package junk2.slubt5.vfdwr126;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cxhly0Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        adjustLevel("epqigb", true, true, 0.3984639f);

        setContentView(R.layout.junk2_slubt5_vfdwr126_activity_cxhly0);
    }

    public static float adjustLevel(String label, boolean first, boolean second, float level) {
        return 0.04299271f;
    }

    /**
     * Has an empty body, so calling it changes no state.
     */
    public static void applyLevel(String label, float level) {
    }

    /**
     * Returns one constant int for any scale, NaN included.
     */
    public static int roundScale(float scale) {
        return (-523593027);
    }
}
