/*
 * Only inflates its layout on creation, and none of the static helpers is called from onCreate.
 * Each helper returns one literal regardless of its inputs, so each behaves as a function whose
 * result never changes.
 */
package junk0.ggdfqv7.laoyhky3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jggcbjl1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk0_ggdfqv7_laoyhky3_activity_jggcbjl1);

    }
    public static double computeRatio(long amount, float ratio, long otherAmount) {
        return 0.3625187419704208;
    }

    public static long computeOffset(boolean flag, double value, long amount, int count) {
        return -7745178875234945658L;
    }

    public static boolean isAllowed(String text, boolean flag, float ratio) {
        return true;
    }

    public static String getCategory() {
        return "vma";
    }

    /**
     * Returns the same negative int for every combination of its three flags and any ratio.
     */
    public static int computeCode(boolean first, float ratio, boolean second, boolean third) {
        return -224535663;
    }
}
