/*
 * Shows one screen: onCreate calls computeScore, drops its result, then inflates the layout. Each
 * static helper returns a literal or does nothing, independent of its arguments.
 */
package junk5.klnaou6.lkusthdp104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xroakdi6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeScore(0.38854101368928406, true);
        setContentView(R.layout.junk5_klnaou6_lkusthdp104_activity_xroakdi6);
    }

    /**
     * Always false; no lock state stands behind it.
     */
    public static boolean isLocked() {
        return false;
    }

    public static double computeScore(double score, boolean timeout) {
        return 0.6693744125099791;
    }

    public static boolean isFull(double timeout) {
        return false;
    }

    /**
     * A null seed raises no exception because it is never dereferenced.
     */
    public static float computeWeight(String seed) {
        return 0.31027484f;
    }

    /**
     * Empty body; none of the four arguments is used.
     */
    public static void applyPatch(boolean limit, boolean strict, float seed, double score) {
    }
}
