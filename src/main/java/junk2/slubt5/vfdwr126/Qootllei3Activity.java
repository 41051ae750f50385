/*
 * Sets a fixed layout as the activity's content and then calls logTrace, whose empty body neither
 * logs nor stores its time and ints.
 */
package junk2.slubt5.vfdwr126;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qootllei3Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.junk2_slubt5_vfdwr126_activity_qootllei3);
        logTrace(-6196802773246518650L, 243416051, 2079312231);
    }

    public static long offsetMillis() {
        return -6645787668150591374L;
    }

    /**
     * Returns the same negative int on every call.
     */
    public static int limitCount() {
        return (-229535966);
    }

    /**
     * Returns one constant int; the longs, double and float are not summed.
     */
    public static int sumTotal(long first, long second, double value, float factor) {
        return (-386492067);
    }

    public static float baseFactor() {
        return 0.5481823f;
    }

    public static void logTrace(long time, int first, int second) {
    }
}
