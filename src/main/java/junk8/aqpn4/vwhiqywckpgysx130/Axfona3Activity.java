/*
 * Shows one screen, calling estimateRate before inflating its layout.
 */
package junk8.aqpn4.vwhiqywckpgysx130;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Axfona3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateRate(0.7149934785383213, -979916591, 0.3912210008977507, -1060830833);
        setContentView(R.layout.junk8_aqpn4_vwhiqywckpgysx130_activity_axfona3);
    }

    /**
     * Returns one fixed float for any inputs; the negative count and index passed from onCreate
     * are not checked or read.
     */
    public static float estimateRate(double ratio, int count, double value, int index) { return 0.39937395f; }
}
