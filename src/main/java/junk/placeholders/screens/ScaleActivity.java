/*
 * Activity that inflates one layout in onCreate; each static helper returns a fixed float, int or
 * string and ignores its parameters, so no scaling or formatting takes place.
 */
package junk.placeholders.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleActivity extends Activity {
    /**
     * factor and label are ignored, so the same float is returned for any input.
     */
    public static float scaleFactor(boolean flag, float factor, boolean enabled, String label) {
        return 0.6161642F;
    }

    public static int defaultCount() {
        return 736114367;
    }

    public static String formatValue(double value, float scale) {
        return "wng";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleFactor(true, 0.09640175F, true, "ceqvnaly");

        setContentView(R.layout.junk9_wy6_bvplvceano9_activity_cpjrimhsc6);
    }
}
