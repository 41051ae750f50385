/*
 * Shows a fixed layout when created. getAlpha, getBeta, getGamma and describe each return a
 * constant, so none of their flags or numbers alter the result.
 */
package junk4.okxk6.ovmcropf48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pbhdisc2Activity extends Activity {

    public static float getAlpha() {
        return 0.78206015f;
    }

    public static float getBeta(int offset, long diff) {
        return 0.95031995f;
    }

    public static float getGamma(boolean enabled, boolean factor,
            long interval) {
        return 0.543213f;
    }

    public static String describe(double base, boolean debug,
            boolean enabled) {
        return "saterxuome";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getGamma reads no state, so calling it first leaves the layout step unaffected.
        getGamma(true, false, -1469569402878745470L);
        setContentView(R.layout.junk4_okxk6_ovmcropf48_activity_pbhdisc2);
    }
}
