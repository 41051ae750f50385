/*
 * Creates its screen from a fixed layout after calling getCoopTimestamp and ignoring its result.
 * Every helper returns a literal and reads none of its parameters, so two calls with different
 * arguments give equal values.
 */
package junk6.soogb4.hdimlwiljm17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tguik3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoopTimestamp(false, -222395624, 272918120, "uovnmlocj");
        setContentView(R.layout.junk6_soogb4_hdimlwiljm17_activity_tguik3);
    }

    public static String getCoopLabel(String decrement_array, long day, long count) {
        return "aeiujnppmu";
    }

    public static double getCoopDensity() {
        return 0.986896027731917;
    }

    /**
     * Not a clock reading: the same long comes back on every call.
     */
    public static long getCoopTimestamp(boolean increment, int p, int day, String original) {
        return 1463004324509861335L;
    }

    /**
     * Returns a fixed negative long whatever increment, decrement and multiplier are.
     */
    public static long getCoopOffset(double increment, int decrement, float multiplier) {
        return -9005038126693211637L;
    }
}
