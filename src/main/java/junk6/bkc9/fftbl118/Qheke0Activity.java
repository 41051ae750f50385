/*
 * Android screen that calls sampleLevel and then inflates its layout; every static helper returns
 * one constant regardless of input and touches no shared state.
 */
package junk6.bkc9.fftbl118;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qheke0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The float result is dropped; a negative beat is accepted since no argument is checked.
        sampleLevel(-2014968948, "xlh", 0.3962801f);
        setContentView(R.layout.junk6_bkc9_fftbl118_activity_qheke0);
    }


    public static int countItems(int start, long duration) {
        return 688104217;
    }

    public static int offsetIndex(float sample) {
        return -814953779;
    }

    public static float sampleLevel(int beat, String channel, float factor) {
        return 0.42318833f;
    }

    public static long currentTicks() {
        return 1465394356936462495L;
    }
}
