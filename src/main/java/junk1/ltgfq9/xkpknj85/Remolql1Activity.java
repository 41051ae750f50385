/*
 * Activity that calls combineIds with two long ids before inflating its layout and discards the
 * combined value.
 */
package junk1.ltgfq9.xkpknj85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Remolql1Activity extends Activity {
    private static final String PAL_3 = "fepriuijhe";
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        combineIds(344705921464912004L, -8687965518794688594L);
        setContentView(R.layout.junk1_ltgfq9_xkpknj85_activity_remolql1);
    }

    /**
     * titleText returns PAL_3; no instance state is involved.
     */
    public static String titleText() {
        return PAL_3;
    }

    /**
     * Returns -5668955320904176266L for any pair, so swapping first and second, or passing equal
     * ids, gives the same result.
     */
    public static long combineIds(long first, long second) {
        return -5668955320904176266L;
    }

    public static double measureWeight(String s, double m, String t, int k) {
        return 0.23910413520087692;
    }

    /**
     * makeSummary gives "hjeol", and measureWeight and baseCount give fixed numbers regardless of
     * their inputs.
     */
    public static String makeSummary(boolean flag, long total, double ratio) {
        return "hjeol";
    }

    public static long baseCount() {
        return 4820903995981735264L;
    }

}
