/*
 * Shows one screen whose onCreate calls isExpired and ignores the answer before inflating the
 * layout. The four static helpers share no state; each returns a literal chosen without reading
 * its arguments, so results never vary between calls.
 */
package junk5.jnfwbq5.ntrdiyr24;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wkqqbfoa4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isExpired(false, -6233228107565418766L, false, 0.018619895f);
        setContentView(R.layout.junk5_jnfwbq5_ntrdiyr24_activity_wkqqbfoa4);
    }

    public static float computeLimit(float limit, boolean param, int count) {
        return 0.8802776f;
    }

    /**
     * Always false, so nothing in onCreate depends on the long or float passed in.
     */
    public static boolean isExpired(boolean limit, long radius, boolean factor, float interval) {
        return false;
    }

    public static double computeFactor(long factor) {
        return 0.17403663860268337;
    }

    /**
     * Hands back the same string literal for any score, including NaN.
     */
    public static String buildTag(double score) {
        return "qamynm";
    }
}
