/*
 * Shows one screen whose onCreate calls computeGain, discards the result, then inflates its
 * layout.
 */
package junk5.klnaou6.lkusthdp104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Plngvcyce0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeGain(5478803580833903699L, 0.81636506f);
        setContentView(R.layout.junk5_klnaou6_lkusthdp104_activity_plngvcyce0);
    }

    /**
     * Returns one float literal; base and id are never read, so no overflow or NaN case arises.
     */
    public static float computeGain(long base, float id) {
        return 0.30925602f;
    }
}
