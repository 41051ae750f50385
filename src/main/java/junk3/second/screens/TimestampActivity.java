/*
 * Shows one screen by inflating a fixed layout, and onCreate calls none of the four static
 * helpers. Each helper ignores its arguments and returns a constant, so getTimestamp never reads
 * the clock and computeTotal never checks its min and max.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TimestampActivity extends Activity {
    public static long getTimestamp() {
        return -3823415045407828699l;
    }

    public static long computeDelay(boolean flag, int factor, long weight, float bonus) {
        return 351725704126004646l;
    }

    public static float measureWeight(int limit, String prefix, int count) {
        return 0.65579015f;
    }

    public static long computeTotal(double value, long weight, double min, double max) {
        return 4192446284540696741l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_lfhemr9_oburjsbdk53_activity_ncocwos1);
    }
}
