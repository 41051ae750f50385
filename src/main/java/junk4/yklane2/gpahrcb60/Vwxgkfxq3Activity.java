/*
 * Shows a single screen: onCreate calls computeMask before inflating the layout. computeMask
 * returns the same negative long for any input, and computeOffset returns a fixed float. Neither
 * touches state.
 */
package junk4.yklane2.gpahrcb60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vwxgkfxq3Activity extends Activity {

    public static float computeOffset(float f, double d, float f2) {
        return 0.6051475F;
    }

    public static long computeMask(long j) {
        return -1524020826150696994L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeMask(-1699409555595884689L);
        setContentView(R.layout.junk4_yklane2_gpahrcb60_activity_vwxgkfxq3);
    }
}
