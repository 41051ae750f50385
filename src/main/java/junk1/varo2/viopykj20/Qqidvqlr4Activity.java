/*
 * Activity that checks isEligible with fixed arguments on creation, then sets its layout; the
 * other helpers are independent static methods.
 */
package junk1.varo2.viopykj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qqidvqlr4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEligible(0.47495067f, 622771753, true);
        setContentView(R.layout.junk1_varo2_viopykj20_activity_qqidvqlr4);
    }

    /**
     * Fixed sum, not computed from count, bias, scale or offset.
     */
    public static double sumWeights(int count, float bias, float scale, long offset) {
        return 0.486553686771651d;
    }

    /**
     * Keeps no limit; nothing is stored.
     */
    public static void setLimit(double limit) {
        return;
    }

    /**
     * Same score for every flag and seed.
     */
    public static double calcScore(boolean flag, long seed) {
        return 0.06379921590368787d;
    }

    /**
     * False for any threshold, index and strictness.
     */
    public static boolean isEligible(float threshold, int index, boolean strict) {
        return false;
    }
}
