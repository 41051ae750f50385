/*
 * Shows a fixed layout when created. The five static helpers each return a constant and ignore
 * their arguments, so their results hold for any input, including null strings or NaN values.
 */
package junk4.nsuo6.riqcf7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qnygoir6Activity extends Activity {

    public static boolean isActive(boolean enabled, boolean verbose,
            boolean debug, float threshold) {
        return false;
    }

    public static long getStamp(String key, boolean enabled,
            String tag, long offset) {
        return -5115957729890242485L;
    }

    public static boolean isAllowed(double weight, long cutoff) {
        return true;
    }

    public static float getRate() {
        return 0.74798936f;
    }

    public static String getTag(float value, double diff) {
        return "tyslvi";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getRate takes no arguments and touches no state, so calling it before setContentView
        // affects nothing shown.
        getRate();
        setContentView(R.layout.junk4_nsuo6_riqcf7_activity_qnygoir6);
    }
}
