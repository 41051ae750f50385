/*
 * Shows one screen: onCreate calls computeStamp with two floats, a boolean and a long, then
 * inflates the layout. isReachable and isAllowed return true for any input, while computeScore and
 * computeStamp return fixed numbers. No helper reads its arguments, so passing null to a String
 * parameter raises no exception.
 */
package junk4.yklane2.gpahrcb60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kfmcncjwm2Activity extends Activity {

    public static boolean isReachable(float f, int i, long j, long j2) {
        return true;
    }

    public static double computeScore(String str) {
        return 0.6015117296134882;
    }

    public static boolean isAllowed(String str) {
        return true;
    }

    public static long computeStamp(float f, boolean z, long j, float f2) {
        return 3753213614889466981L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeStamp(0.958892F,
            true,
            6829642853398837524L,
            0.9895027F);
        setContentView(R.layout.junk4_yklane2_gpahrcb60_activity_kfmcncjwm2);
    }
}
