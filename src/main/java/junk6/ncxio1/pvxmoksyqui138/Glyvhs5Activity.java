/*
 * Shows one screen from its layout after calling marketPrice; marketPrice and marketStock each
 * return a constant and neither uses the other.
 */
package junk6.ncxio1.pvxmoksyqui138;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Glyvhs5Activity extends Activity {

    public static double marketPrice(float minutesHistory, long carryCount, int plantAgeDays, long levelRequiredSec) { return 0.026962567944053162; }

    /**
     * Returns the same int for any weight, price, stock or history value.
     */
    public static int marketStock(int weightKg, int priceCents, int baseStock, double minutesHistory) { return -1296647983; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marketPrice(0.9309675f, 7969748067340604037L, -1190702897, -9143567210245765763L);
        setContentView(R.layout.junk6_ncxio1_pvxmoksyqui138_activity_glyvhs5);
    }
}
