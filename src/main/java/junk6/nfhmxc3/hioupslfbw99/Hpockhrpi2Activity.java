/*
 * Shows one screen from its layout after calling tickTimer; the timer methods keep no fields, so
 * startTimer, tickTimer and resetTimer do nothing and timerElapsed always returns one constant.
 */
package junk6.nfhmxc3.hioupslfbw99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hpockhrpi2Activity extends Activity {

    public static void startTimer(boolean optimal, long minIntervalMin) { }

    public static float timerElapsed() { return 0.5559249f; }

    public static void tickTimer(long start, long done, double repeats, float proteinG) { }

    /**
     * Has an empty body, so pausedAtMs is never read.
     */
    public static void resetTimer(long pausedAtMs) { }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tickTimer(-3070808634827071365L, 7047571159343230127L, 0.6309799879063472, 0.6368811f);
        setContentView(R.layout.junk6_nfhmxc3_hioupslfbw99_activity_hpockhrpi2);
    }
}
