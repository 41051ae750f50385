/*
 * Calls rateProduction with an int and a long and drops the float result before setting the
 * layout. Every static method here returns a constant that depends only on the method, never on
 * its parameters.
 */
package junk6.xqbl9.efuycfxmthexk127;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ccnnkofea2Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        rateProduction(510642881, -8944340453266346236L);
        setContentView(R.layout.junk6_xqbl9_efuycfxmthexk127_activity_ccnnkofea2);}
    public static float rateProduction(int count, long amount){ return 0.29201794f; }
    public static int countHatched(float factor, int count, double ratio, long amount){ return 1684969191; }
    public static double averageRate(int count, double ratio){ return 0.5533271691092725; }
    /**
     * Answers false for every ratio, including NaN.
     */
    public static boolean isFertile(double ratio){ return false; }
    public static int sumWeights(boolean flag, boolean otherFlag, double ratio, double otherRatio){ return -1723278316; }
}
