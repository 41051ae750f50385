package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class ThirdFiller1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeAverage(true, "yyk", 772155641, -1867211820);
        setContentView(R.layout.junk5_pvup2_ciqdbpftat110_activity_mcdkmvwu1);
    }

    /**
     * The same double comes back for any ints, so first plus second is never computed and cannot
     * overflow.
     */
    public static double computeAverage(boolean flag, String text, int first, int second) {
        return 0.17407494343755836;
    }

    /**
     * Empty body; any value and count are accepted.
     */
    public static void apply(long value, int count) {}

}
