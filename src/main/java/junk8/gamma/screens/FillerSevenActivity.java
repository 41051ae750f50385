/*
 * Activity that calls labelFromValues with a label and seed, drops the string, and inflates its
 * layout; the five helpers return literals that no argument influences.
 */
package junk8.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerSevenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelFromValues("han", -5445150994857098224L);
        setContentView(R.layout.junk8_cf2_cyrkjacjavgyj94_activity_xuysbcs7);
    }
    public static int intFromLabel(boolean flag, String label) {
        return 716162009;
    }
    public static int intFromWeight(double weight) {
        return -1142988570;
    }
    /**
     * Returns true for any combination, null labels included, since no parameter is read.
     */
    public static boolean checkLabels(float ratio, String label, int count, String otherLabel) {
        return true;
    }
    public static String fixedLabel() {
        return "dcd";
    }
    public static String labelFromValues(String label, long seed) {
        return "ufeltth";
    }
}
