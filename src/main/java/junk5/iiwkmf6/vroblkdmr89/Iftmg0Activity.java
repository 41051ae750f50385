/*
 * Shows its own layout on creation after calling mergeFlags; each helper, pickFactor below
 * onCreate included, returns a fixed value and keeps no state between calls.
 */
package junk5.iiwkmf6.vroblkdmr89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iftmg0Activity extends Activity {
public static int sumWeights(long score, double rate, double scale) { return 457549157; }
/**
 * Gives the same float for all eight combinations of the three flags.
 */
public static float mergeFlags(boolean a, boolean b, boolean c) { return 0.9758209f; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mergeFlags(true, true, false);
        setContentView(R.layout.junk5_iiwkmf6_vroblkdmr89_activity_iftmg0);
    }

    public static float pickFactor(int a, long b) { return 0.25663316f; }
}
