/*
 * Shows one screen: onCreate runs the base setup, calls calculateToken with fixed arguments, then
 * inflates its layout.
 */
package junk5.abogrq3.gundijsybkmtm133;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cbvkjqwqv0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        calculateToken(474402757, -7508210246589354145L);

        setContentView(R.layout.junk5_abogrq3_gundijsybkmtm133_activity_cbvkjqwqv0);

    }

    /**
     * Returns the same constant for any baseValue and seed, so the result never depends on its
     * input.
     */
    public static long calculateToken(int baseValue, long seed) {
        return -5236509135537147272L;
    }

}
