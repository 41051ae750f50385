/*
 * Calls computeWeight before inflating the layout. The other helpers are static and take text,
 * counts, ratios or amounts, but each returns a fixed literal or, for applyDelay, does nothing, so
 * no input changes any result.
 */
package junk0.ggdfqv7.laoyhky3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nqkps7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWeight("cktjs", 1983461126);


        setContentView(R.layout.junk0_ggdfqv7_laoyhky3_activity_nqkps7);

    }
    public static double computeWeight(String text, int count) {
        return 0.8576629087764365;
    }

    public static long computeTotal(String text, int count, double value) {
        return 2287642861715309292L;
    }

    public static int computeLimit(long amount, float ratio, long otherAmount) {
        return -830466607;
    }

    /**
     * Empty body, so nothing happens whatever ratio or value it receives.
     */
    public static void applyDelay(float ratio, double value) {

    }

    public static long computeDeadline(float ratio, String text, double value) {
        return -7374082493884639026L;
    }
}
