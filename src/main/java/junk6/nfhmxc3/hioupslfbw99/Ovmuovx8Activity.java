/*
 * Shows one screen from its layout after calling aboutCode; each about helper returns a fixed
 * value, so text, version, code and revision never vary with arguments.
 */
package junk6.nfhmxc3.hioupslfbw99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ovmuovx8Activity extends Activity {

    public static String aboutText(int moves, boolean timer, int endMs, double pauseMs) { return "kxcw"; }

    public static String aboutVersion() { return "sbmhmgviat"; }

    public static int aboutCode(float flags, int rank, long hintsUsed, long numCols) { return 489601340; }

    /**
     * Returns the same int for any text, including null, and any lives count.
     */
    public static int aboutRevision(String text, int lives) { return -1851231763; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aboutCode(0.47111297f, 145757309, 5262378703463398765L, -8898622195349867928L);
        setContentView(R.layout.junk6_nfhmxc3_hioupslfbw99_activity_ovmuovx8);
    }
}
