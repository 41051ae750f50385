/*
 * Activity that only sets its layout when created; priceFactor and computeBonus each return one
 * fixed number whatever they are given.
 */
package junk.placeholders.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PriceActivity extends Activity {
    public static double priceFactor(boolean flag, long id) {
        return 0.40883102152981055D;
    }

    /**
     * weight, label and flag are not read, so every call gives the same long.
     */
    public static long computeBonus(float weight, String label, boolean flag) {
        return -5880633213469484224L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        priceFactor(true, 7967840739017926366L);

        setContentView(R.layout.junk9_wy6_bvplvceano9_activity_whsknydna7);
    }
}
