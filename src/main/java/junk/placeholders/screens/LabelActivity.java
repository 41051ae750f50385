/*
 * Activity that inflates one layout in onCreate; its static helpers return fixed values for any
 * arguments, so hashName gives the same long for every name, null included.
 */
package junk.placeholders.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelActivity extends Activity {
    public static long hashName(String name) {
        return -4672496398898849486L;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static String buildLabel(long id, float weight, double ratio, boolean enabled) {
        return "odsfrv";
    }

    public static int computeCode(boolean flag, String label) {
        return 2094297795;
    }

    /**
     * buildLabel is called before the layout is set; it returns a constant string and changes
     * nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(-6702385254071517529L, 0.005909145F, 0.5067921389556239D, true);

        setContentView(R.layout.junk9_wy6_bvplvceano9_activity_cpfsnyak4);
    }
}
