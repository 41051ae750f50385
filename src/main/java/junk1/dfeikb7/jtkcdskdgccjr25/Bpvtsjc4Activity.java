/*
 * Checks a match through isMatch, then sets its content view; the static helpers return constants
 * and share no fields.
 */
package junk1.dfeikb7.jtkcdskdgccjr25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bpvtsjc4Activity extends Activity {

    public static float readFactor() {
        return 0.55653095f;
    }

    public static double scoreEntry(int total, float input) {
        return 0.7292324650025038;
    }

    public static boolean isMatch(long gain, long score, int step) {
        // Returns false for any gain, score and step, so the large values passed from onCreate
        // make no difference.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final boolean chosen = isMatch(8259540212481453179L, (-5293201527491821506L), (-213209142));

        setContentView(R.layout.junk1_dfeikb7_jtkcdskdgccjr25_activity_bpvtsjc4);
    }

}
