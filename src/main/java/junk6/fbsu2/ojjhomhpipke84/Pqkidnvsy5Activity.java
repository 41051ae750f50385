/*
 * Android screen that calls totalSpent and then inflates its layout; the three static helpers
 * return fixed numbers and read none of their parameters.
 */
package junk6.fbsu2.ojjhomhpipke84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pqkidnvsy5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalSpent(0.12374457795267646, -1952737885);
        setContentView(R.layout.junk6_fbsu2_ojjhomhpipke84_activity_pqkidnvsy5);
    }


    public static double totalSpent(double budget, int index) {
        return 0.17143194114362426;
    }

    public static int historyLength(String footprint) {
        return -1151296092;
    }

    /**
     * Returns the same value for any pair of strings and any flag settings.
     */
    public static int compareHistory(String left, String right, boolean invert, boolean verbose) {
        return 1627792400;
    }
}
