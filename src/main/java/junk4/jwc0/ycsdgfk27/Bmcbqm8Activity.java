/*
 * Shows one screen: onCreate runs the base setup, calls computeSeed, then inflates its layout.
 * Each static helper returns a fixed constant and ignores its arguments, so calling them leaves no
 * state behind.
 */
package junk4.jwc0.ycsdgfk27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bmcbqm8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned long is dropped, and the call touches no state, so placing it before or
        // after setContentView gives the same screen.
        computeSeed(7973094982459109595L, 0.4309833F);

        setContentView(R.layout.junk4_jwc0_ycsdgfk27_activity_bmcbqm8);
    }

    public static long computeSeed(long lastSeed, float multiplier) {
        return 2956477905219034329L;
    }

    public static float scaleRatio(int count, boolean flag, double ratio, double scale) {
        return 0.527293F;
    }

    public static String getCode() {
        return "cukkmiosvi";
    }

    public static boolean isActive(boolean feature) {
        return false;
    }
}
