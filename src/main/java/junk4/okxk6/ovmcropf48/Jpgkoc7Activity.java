/*
 * Shows a fixed layout when created. The five static helpers return constants and ignore their
 * arguments, so a null level passed to getScale, or any extreme long, gives the same result.
 */
package junk4.okxk6.ovmcropf48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jpgkoc7Activity extends Activity {

    public static long getSalt(int scale, boolean enabled, long value) {
        return 5705644803469076806L;
    }

    public static String getKey(float coeff, long factor, boolean verbose,
            float diff) {
        return "wsylply";
    }

    public static int getCode(long range) {
        return 1921805043;
    }

    public static int getFlags(boolean enabled) {
        return 1968550497;
    }

    public static float getScale(String level) {
        return 0.9025289f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSalt keeps no state, so its call here does not affect the layout.
        getSalt(339494372, false, 4119653484268387597L);
        setContentView(R.layout.junk4_okxk6_ovmcropf48_activity_jpgkoc7);
    }
}
