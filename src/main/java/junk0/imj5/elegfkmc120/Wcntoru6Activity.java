/*
 * Calls computeTimeout with a fixed count and then inflates the layout. Each static helper returns
 * a literal and disregards its arguments, so timeout, rate, fraction, tier and key name are the
 * same on every call.
 */
package junk0.imj5.elegfkmc120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wcntoru6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTimeout(-1086313237);

        setContentView(R.layout.junk0_imj5_elegfkmc120_activity_wcntoru6);

    }
    public static float computeFraction(int count, long amount, double value) {
        return 0.7320131F;
    }

    public static double computeRate(int count) {
        return 0.15285432634525475;
    }

    /**
     * Returns one fixed string for any combination of its three doubles and ratio.
     */
    public static String getKeyName(double first, double second, float ratio, double third) {
        return "trcxfrfmf";
    }

    public static int computeTier(int count, String text, boolean flag) {
        return 2132622517;
    }

    public static long computeTimeout(int count) {
        return 7135693465963701685L;
    }
}
