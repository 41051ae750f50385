/*
 * Android screen that calls readRatio before inflating its layout; the helpers hold no state, with
 * applyOffset doing nothing and the others returning constants.
 */
package junk6.bkc9.fftbl118;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jaolgbt2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned ratio is not kept.
        readRatio();
        setContentView(R.layout.junk6_bkc9_fftbl118_activity_jaolgbt2);
    }


    public static double readRatio() {
        return 0.9161070131412856;
    }

    public static void applyOffset(double min, boolean fill, float scale) {
    }

    public static boolean isReady() {
        return false;
    }
}
