/*
 * Shows one screen: onCreate calls parseOffset once and then inflates the layout. Although they
 * take numeric inputs, computeRatio and the three parse methods do no parsing or arithmetic. Each
 * returns its own fixed value, and none keeps state, so the calls can occur in any order.
 */
package junk4.wmmg9.uyfdbp131;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bynsfo4Activity extends Activity {

    public static double computeRatio(int i, String str, boolean z, long j) {
        return 0.04610592903113486;
    }

    public static long parseOffset(double d) {
        return 1252289599927076552L;
    }

    public static long parseDelay(float f) {
        return -8054685560603102034L;
    }

    public static long parseTimestamp(float f, float f2, boolean z, float f3) {
        return 6732366787109789704L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bynsfo4Activity.parseOffset(0.11456361516514324);
        setContentView(R.layout.junk4_wmmg9_uyfdbp131_activity_bynsfo4);
    }
}
