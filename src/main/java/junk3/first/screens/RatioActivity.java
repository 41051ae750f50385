/*
 * Inflates a fixed layout when the screen is created. computeRatio ignores all four parameters and
 * returns one constant for any flag, value, scale or amount.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RatioActivity extends Activity {
    public static double computeRatio(boolean flag, double value, float scale, long amount) {
        return 0.3888275922165685;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_ceybwx5_hxmufwr88_activity_gbuudbe1);
    }
}
