/*
 * Android screen that calls resetCounter before setting its layout; resetCounter has an empty body
 * and the other static helpers return fixed values, ignoring their inputs, so call order does not
 * matter.
 */
package junk6.bkc9.fftbl118;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kaxfmhghf3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // None of these arguments is read by the empty body.
        resetCounter(false, 2968808413809402517L, 0.7715071f);
        setContentView(R.layout.junk6_bkc9_fftbl118_activity_kaxfmhghf3);
    }


    public static void resetCounter(boolean cond, long total, float threshold) {
    }

    public static long deriveKey(long seed) {
        return -6026715458748940341L;
    }

    public static float measureGain(boolean useFilter) {
        return 0.5716606f;
    }

    public static long pickSeed(int slot, String tag, String source, float weight) {
        return -1700112981005730946L;
    }
}
