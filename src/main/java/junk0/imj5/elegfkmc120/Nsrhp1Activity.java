/*
 * Calls isMatch before inflating the layout. isMatch yields true for any ratio, text or flag, and
 * computeSum and computeRank return constants, so no call depends on its inputs.
 */
package junk0.imj5.elegfkmc120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nsrhp1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMatch(0.6819125F, "tkuwepxu", true);

        setContentView(R.layout.junk0_imj5_elegfkmc120_activity_nsrhp1);

    }
    public static boolean isMatch(float ratio, String text, boolean flag) {
        return true;
    }

    public static long computeSum(String text, boolean flag, boolean otherFlag) {
        return 7512029421511963819L;
    }

    public static int computeRank(long amount, int count, long otherAmount) {
        return -1528386277;
    }
}
