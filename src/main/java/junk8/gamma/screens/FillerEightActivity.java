/*
 * Activity that calls acceptValues with an int and a double, which does nothing, then inflates its
 * layout; the other four helpers each return one literal regardless of arguments.
 */
package junk8.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerEightActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acceptValues(-1777714087, 0.6351386555982135);
        setContentView(R.layout.junk8_cf2_cyrkjacjavgyj94_activity_bgidcsw8);
    }
    public static int intFromValues(int count, long seed, long otherSeed) {
        return 552778176;
    }
    public static void acceptValues(int count, double weight) {
    }
    public static String fixedLabel() {
        return "rwpetvpnbq";
    }
    public static double weightFromLabel(String label, double weight, boolean flag) {
        return 0.040772406265677796;
    }
    /**
     * Returns false even when both labels and both ratios are equal, since nothing is compared.
     */
    public static boolean compareLabels(String label, String otherLabel, float ratio, float otherRatio) {
        return false;
    }
}
