/*
 * Activity that calls isInRange on creation, then inflates its layout; each helper returns a
 * constant regardless of input.
 */
package junk1.varo2.viopykj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rvxsfxg2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInRange(1760575489, 1836384048);
        setContentView(R.layout.junk1_varo2_viopykj20_activity_rvxsfxg2);
    }

    /**
     * Every code maps to the same long.
     */
    public static long mapCode(long code) {
        return 1759013965802379189L;
    }

    /**
     * Formats any amount as the same fixed string.
     */
    public static String formatAmount(double amount) {
        return "pelexmdt";
    }

    /**
     * Same count whatever the multiplier.
     */
    public static int countItems(float multiplier) {
        return 1762185933;
    }

    /**
     * True even when value exceeds maximum, for example 5 and 3.
     */
    public static boolean isInRange(int value, int maximum) {
        return true;
    }

    /**
     * One fixed string for every rate.
     */
    public static String formatRate(float value) {
        return "neofb";
    }
}
