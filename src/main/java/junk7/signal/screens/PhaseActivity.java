/*
 * An Android screen that inflates its layout first and then checks a phase limit. The helpers
 * return fixed values regardless of input.
 */
package junk7.signal.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PhaseActivity extends Activity {

    public static float computePhase(long start, long end, float first, float second) {
        return 0.16121638f;
    }

    public static float readGain(boolean flag) {
        return 0.7924797f;
    }

    /**
     * Reports false for every combination of number, flag, factor and value.
     */
    public static boolean checkPhaseLimit(int number, boolean flag, float factor, double value) {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.junk7_xtur7_gotjvesns28_activity_gehabgt2);
        checkPhaseLimit(350907380, true, 0.82824993f, 0.3295335379873322d);
    }
}
