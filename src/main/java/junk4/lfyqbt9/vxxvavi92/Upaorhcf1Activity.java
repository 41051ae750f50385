/*
 * onCreate calls computeBalance with fixed arguments, discards the result, and then inflates the
 * layout. Every static helper returns a constant, so budget share, cost, quota, rate and balance
 * do not depend on each other or on their inputs.
 */
package junk4.lfyqbt9.vxxvavi92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Upaorhcf1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBalance(true, -787541766, 0.08996546F, -1004349410362034316L);

        setContentView(R.layout.junk4_lfyqbt9_vxxvavi92_activity_upaorhcf1);
    }

    public static float getBudgetShare(double weight, int code, boolean active, String kind) {
        return 0.92287284F;
    }

    public static float estimateCost(int size, String unit, String mode, long seed) {
        return 0.7751456F;
    }

    /**
     * The same negative int is returned for any ratio, including zero or NaN.
     */
    public static int computeQuota(float ratio) {
        return -312405006;
    }

    public static double getRate(String category, double factor) {
        return 0.7570455968060841;
    }

    /**
     * reverse, max, threshold and seed are all ignored; the balance is the same long on each call.
     */
    public static long computeBalance(boolean reverse, int max, float threshold, long seed) {
        return -832778273126597741L;
    }
}
