/*
 * Shows one screen from its layout after calling scoreTimestamp; the score helpers each return a
 * constant, so the count, id, flag and string passed in change nothing.
 */
package junk6.nfhmxc3.hioupslfbw99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Esibtiqv3Activity extends Activity {

    /**
     * Returns a fixed double for any rank and label, null included.
     */
    public static double scoreBonus(String rank, String label) { return 0.8386246923794337; }

    public static float scoreMultiplier() { return 0.86152315f; }

    public static long scoreTimestamp(long count, long id, boolean accept, String lives) { return 8458155333533823662L; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreTimestamp(-3202611762530149155L, 4293959355323631180L, true, "vbbc");
        setContentView(R.layout.junk6_nfhmxc3_hioupslfbw99_activity_esibtiqv3);
    }
}
