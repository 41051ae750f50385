/*
 * Activity that, when created, calls applyDiscount with fixed arguments and then inflates its
 * layout.
 */
package junk1.sqm1.mxcbrrvno46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qtvdskpcb3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDiscount(0.12180258436471358d, false, 4529503952243996014L, 0.9118168f);
        setContentView(R.layout.junk1_sqm1_mxcbrrvno46_activity_qtvdskpcb3);
    }

    /**
     * Constant rate, the same on every call.
     */
    public static double getRate() {
        return 0.2497065520969407d;
    }

    /**
     * Reports not ready on every call.
     */
    public static boolean isReady() {
        return false;
    }

    /**
     * Gives the same double for any amount, strictness, threshold and factor; the result is not
     * derived from amount.
     */
    public static double applyDiscount(double amount, boolean strict, long threshold, float factor) {
        return 0.13199706000122724d;
    }
}
