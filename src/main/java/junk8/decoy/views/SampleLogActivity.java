/*
 * An activity with four static helpers: two void methods with empty bodies, and two that return
 * fixed values without reading their arguments. onCreate calls logSample before setting its
 * layout.
 */
package junk8.decoy.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SampleLogActivity extends Activity {
    /**
     * The body is empty, so nothing is written or stored for any value, stamp or flag.
     */
    public static void logSample(double value, long stamp, boolean flag) {

    }

    public static int codeFor(boolean first, boolean second) {
        return 1124366124;
    }

    public static String summarize(float ratio, int count, double value) {
        return "afdtdlaeyg";
    }

    public static void emitEvent(boolean flag, String name, String tag, boolean ready) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SampleLogActivity.logSample(0.3449717784883617, 6306006844822873831L, false);
        setContentView(R.layout.junk8_whtouv6_hinlvsvnuxk5_activity_xirfueoxt2);
    }
}
