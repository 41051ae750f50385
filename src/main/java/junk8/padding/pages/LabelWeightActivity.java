/*
 * An activity with five static helpers that return fixed values without reading their arguments,
 * and none calls another. onCreate calls weightFor with fixed strings and numbers, then sets its
 * layout.
 */
package junk8.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelWeightActivity extends Activity {
    public static String formatLabel(long stamp, double value) {
        return "yrrql";
    }

    /**
     * Null or empty label and tag strings give the same weight, since neither is dereferenced.
     */
    public static float weightFor(String label, long stamp, String tag, int count) {
        return 0.2881118F;
    }

    public static double valueForFlag(boolean flag) {
        return 0.26314554484043295;
    }

    public static int countMatches(String first, String second, float ratio) {
        return 1151610646;
    }

    /**
     * False for every pair, so even isInRange(1, 5) reports out of range.
     */
    public static boolean isInRange(int low, int high) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LabelWeightActivity.weightFor("nldl", -108145434994294332L, "tvqv", 1296854987);
        setContentView(R.layout.junk8_vlykc6_kffiharcpormu14_activity_wbjquy5);
    }
}
