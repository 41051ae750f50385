/*
 * Shows one screen from its layout after calling levelProgress; the level helpers return
 * constants, saveLevel has an empty body, and none of them share state or depend on order.
 */
package junk6.nfhmxc3.hioupslfbw99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Evvtax6Activity extends Activity {

    /**
     * Returns one fixed long whatever the inputs.
     */
    public static long levelSeed(boolean optimal, float efficiency, double minutes) { return -7434242581921426566L; }

    public static double levelDifficulty(int hours, boolean paused, float age) { return 0.17834075756024215; }

    public static int levelIndex(long seings) { return -1177688635; }

    public static double levelProgress(int seed, String rank) { return 0.8577225443882621; }

    public static void saveLevel(String label, double efficiency, long difficulty, float scale) { }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        levelProgress(-639339076, "xdekmwv");
        setContentView(R.layout.junk6_nfhmxc3_hioupslfbw99_activity_evvtax6);
    }
}
