/*
 * Calls computeRate and then inflates a fixed layout on creation. Every helper ignores its inputs:
 * computeRate, getPriority and isActive return constants, while recordEntry and clearState have
 * empty bodies, so no state is kept between calls.
 */
package junk3.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RateActivity extends Activity {
    public static float computeRate(long delay, long bias, int priority, long weight) {
        return 0.570228f;
    }

    public static void recordEntry(float limit, String label, int factor) {

    }

    public static int getPriority(boolean flag) {
        return 1749286269;
    }

    public static boolean isActive() {
        return false;
    }

    public static void clearState() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRate(-3100340521426979942l, -5079100255573397083l, 1690969290, -9133596159903981759l);
        setContentView(R.layout.junk3_oemn5_bfcalkegtdqo29_activity_umscdjd2);
    }

}
