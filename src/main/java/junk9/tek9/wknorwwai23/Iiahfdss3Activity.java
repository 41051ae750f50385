/*
 * Picks a slot through a static helper and then shows one layout. All five helpers return fixed
 * numbers or do nothing, so their results never vary with input.
 */
package junk9.tek9.wknorwwai23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iiahfdss3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pickSlot gives the same positive int for any long and flag, and the value is not kept.
        pickSlot(-5463579219580842291L, false);
        setContentView(R.layout.junk9_tek9_wknorwwai23_activity_iiahfdss3);
    }

    public static float blendLevel(float f, float f2) { return 0.6921487F; }
    /**
     * No body, so there is no buffer state to flush.
     */
    public static void flushBuffer() {}
    public static float averageGain(double d, double d2) { return 0.64972305F; }
    public static int pickSlot(long l, boolean b) { return 662479160; }
    public static int countSteps(double d, float f) { return -645978215; }
}
