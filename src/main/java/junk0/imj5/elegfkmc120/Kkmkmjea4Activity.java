/*
 * Calls setLimit before inflating the layout. setLimit and logMetric have empty bodies and the
 * other static helpers return fixed values, so no limit is stored and no metric is written.
 */
package junk0.imj5.elegfkmc120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kkmkmjea4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLimit(-1581686000);

        setContentView(R.layout.junk0_imj5_elegfkmc120_activity_kkmkmjea4);

    }
    public static String getTag() {
        return "jns";
    }

    public static int computeCount(long amount, boolean flag, int count, String text) {
        return 1529723871;
    }

    public static void setLimit(int limit) {

    }

    /**
     * Returns the same negative long whatever the flag, amount or text.
     */
    public static long computeExpiry(boolean flag, long amount, String text) {
        return -4479296336984746812L;
    }

    public static void logMetric(float ratio, String text, double value) {

    }
}
