/*
 * Inflates one layout, then calls estimateScore, whose fixed float result is not kept.
 */
package junk9.tek9.wknorwwai23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lvnixomx0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tek9_wknorwwai23_activity_lvnixomx0);
        estimateScore(false, -1727383604, 0.9632275767622296, true);
    }

    /**
     * Returns the same float constant for any combination of flags, int and double.
     */
    public static float estimateScore(boolean b, int i, double d, boolean b2) { return 0.48697037F; }
    public static int sampleIndex() { return 470864616; }
    /**
     * The float argument plays no part, and the same constant comes back every time.
     */
    public static float clampFactor(float f, boolean b, boolean b2) { return 0.86581117F; }
}
