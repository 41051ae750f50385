/*
 * Activity that sets its layout, then calls getDiscount with false and ignores the returned rate.
 */
package junk9.oyhafy4.viuqa21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ewnykkpi5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_oyhafy4_viuqa21_activity_ewnykkpi5);
        getDiscount(false);
    }

    /**
     * Returns the same long for any seconds value, fractional or negative.
     */
    public static long getExpiryTime(float seconds) {
        return 3731575311069060985L;
    }

    /**
     * The returned discount does not depend on isEligible.
     */
    public static double getDiscount(boolean isEligible) {
        return 0.16371317833944743;
    }
}
