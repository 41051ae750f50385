/*
 * Sets a fixed layout and then calls greetingText; the static helpers keep no state and return
 * constants or do nothing, so this call made after setContentView changes nothing on screen.
 */
package junk5.iiwkmf6.vroblkdmr89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Svycgk2Activity extends Activity {
public static float startDelay() { return 0.093645334f; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_iiwkmf6_vroblkdmr89_activity_svycgk2);
        greetingText();
    }

    /**
     * Returns a negative int constant that duration and the three scale values do not affect.
     */
    public static int clampSpan(long duration, float a, float b, double c) { return -1437114118; }
    public static String greetingText() { return "xpvkteto"; }

    /**
     * Empty body.
     */
    public static void resetThreshold(float value) {}
}
