/*
 * Only inflates its layout in onCreate; the static helpers are not called here and return
 * constants without reading their arguments.
 */
package junk4.mn4.fftbdbppbf52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sxjpbgf1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk4_mn4_fftbdbppbf52_activity_sxjpbgf1);
    }

    /**
     * False for any capacity, multiplier and overflow flag.
     */
    public static boolean isCounted(int capacity, double multiplier, boolean overflow) {
        return false;
    }

    public static float getCount(int count, int size, long modifier, String kind) {
        return 0.998524F;
    }
}
