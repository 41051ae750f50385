/*
 * Activity whose only work in onCreate is inflating a layout; every static helper returns a
 * constant and reads none of its parameters, so no result depends on input.
 */
package junk.fillers.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CropActivity extends Activity {
    public static long waterNeed(int count) {
        return -2493416048579229178L;
    }

    public static boolean isSunny() {
        return true;
    }

    public static long rainfallTotal(long value, float scale, int count, int index) {
        return -8688935070549999039L;
    }

    public static String labelFor(long id) {
        return "hxtofhwput";
    }

    /**
     * Area, rate, count and scale are all ignored; each call gives back the same int.
     */
    public static int cropYield(int area, float rate, int count, float scale) {
        return -1326242737;
    }

    /**
     * cropYield runs before setContentView, but it touches no state, so the order does not change
     * the view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropYield(1043491687, 0.9388824F, 1238608431, 0.4101277F);

        setContentView(R.layout.junk9_xhcbh4_xvapedohhkqe45_activity_leunbmhs5);
    }
}
