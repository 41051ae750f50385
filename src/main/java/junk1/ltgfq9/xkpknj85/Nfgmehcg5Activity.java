/*
 * Activity that calls startTime, ignores the result and then sets its layout. Each of its four
 * static helpers returns one fixed value and reads no argument, so sumTotal, blendRatio and
 * estimateCost give the same answer for null strings or zero numbers.
 */
package junk1.ltgfq9.xkpknj85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nfgmehcg5Activity extends Activity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        startTime();
        setContentView(R.layout.junk1_ltgfq9_xkpknj85_activity_nfgmehcg5);
    }

    public static long startTime() {
        return 6167412042767813365L;
    }

    public static long sumTotal(double a, float b, long c) {
        return 6800312173536562532L;
    }

    public static double blendRatio(String a, String b, String mix) {
        return 0.40588855416445324;
    }

    public static float estimateCost(double a, boolean b, float c, String d) {
        return 0.6582875F;
    }

}
