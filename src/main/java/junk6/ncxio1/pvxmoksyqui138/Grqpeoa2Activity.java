/*
 * Shows one screen from its layout, then calls shopBalance; the three shop helpers return
 * constants and keep no state, so the returned balance does not change between calls.
 */
package junk6.ncxio1.pvxmoksyqui138;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Grqpeoa2Activity extends Activity {

    public static float shopDiscount(double wallet, long price, float stock) { return 0.44561166f; }

    public static double shopBalance() { return 0.9209311181413855; }

    public static long shopTimestamp() { return 8702270217885389994L; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_ncxio1_pvxmoksyqui138_activity_grqpeoa2);
        shopBalance();
    }
}
