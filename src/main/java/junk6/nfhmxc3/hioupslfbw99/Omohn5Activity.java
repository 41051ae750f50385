/*
 * Shows one screen from its layout, then calls helpScore, whose result is not kept; the help
 * helpers return constants and showHelp does nothing, so no help state exists.
 */
package junk6.nfhmxc3.hioupslfbw99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Omohn5Activity extends Activity {

    public static String helpTitle(boolean draft, boolean timer, boolean lives, float hintsUsed) { return "cwjmncvc"; }

    /**
     * Returns true for every input, so visibility never depends on hints or pages read.
     */
    public static boolean isHelpVisible(boolean hints, long pauseMs, double endMs, int pagesRead) { return true; }

    public static int helpPageCount(long resetMs) { return 1830517694; }

    public static double helpScore(String author) { return 0.5339453308270284; }

    public static void showHelp(float resetsUsed, int hintsUsed, boolean vis) { }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_nfhmxc3_hioupslfbw99_activity_omohn5);
        helpScore("xtgjkgat");
    }
}
