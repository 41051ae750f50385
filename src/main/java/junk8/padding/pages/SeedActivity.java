/*
 * An activity with three static helpers: two return fixed longs and applyLimit has an empty body.
 * onCreate sets its layout first and then calls seedFor.
 */
package junk8.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SeedActivity extends Activity {
    /**
     * Each index gives the same seed, negative indexes included.
     */
    public static long seedFor(int index) {
        return -6690860568853829231L;
    }

    public static void applyLimit(int limit, boolean flag, float ratio) {

    }

    public static long deltaFor(float base, int step, double value, float scale) {
        return -6481628121353306328L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_vlykc6_kffiharcpormu14_activity_vutbfw2);
        SeedActivity.seedFor(-1982550392);
    }
}
