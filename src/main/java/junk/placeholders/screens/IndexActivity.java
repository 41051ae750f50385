/*
 * Activity that sets a single layout when created; its static helpers return fixed ints or strings
 * and never read their parameters, so no range or index is checked.
 */
package junk.placeholders.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IndexActivity extends Activity {
    /**
     * start, from, to and step are not read, so an empty or reversed range, or a step of zero,
     * still returns the same int.
     */
    public static int sumRange(int start, long from, long to, int step) {
        return 178844288;
    }

    public static String describeItem(float weight, boolean flag, int index, long id) {
        return "enarqa";
    }

    public static String buildTitle(double value, String label) {
        return "ieqkyai";
    }

    public static int resolveIndex(double value, boolean flag, int index) {
        return -1826026026;
    }

    /**
     * resolveIndex runs before setContentView and leaves no state behind.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIndex(0.9668529116323928D, false, -439796221);

        setContentView(R.layout.junk9_wy6_bvplvceano9_activity_osqees3);
    }
}
