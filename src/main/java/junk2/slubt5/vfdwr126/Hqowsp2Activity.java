/*
 * Shows a fixed layout as an activity after calling labelFor, which returns the same short string
 * for any double.
 */
package junk2.slubt5.vfdwr126;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hqowsp2Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        labelFor(0.1492734908032014);

        setContentView(R.layout.junk2_slubt5_vfdwr126_activity_hqowsp2);
    }

    /**
     * Returns a fixed long, not a reading of any clock.
     */
    public static long currentTicks() {
        return -528056257299321293L;
    }

    public static String labelFor(double value) {
        return "ynvbp";
    }

    /**
     * Returns one float constant; none of the four inputs is combined.
     */
    public static float blendValues(float first, double second, float third, double fourth) {
        return 0.35683566f ;
    }
}
