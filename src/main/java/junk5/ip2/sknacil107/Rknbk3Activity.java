/*
 * Only sets a fixed layout on creation; its three static helpers are not called from onCreate, and
 * each returns a constant without reading its arguments.
 */
package junk5.ip2.sknacil107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rknbk3Activity extends Activity {
/**
 * Does no arithmetic and returns the same long whatever elapsed, seed and base are, so large
 * inputs cannot overflow.
 */
public static long accumulateTotal(long elapsed, int seed, long base) { return 41045043730370822L; }
public static double normalizeInput(double a) { return 0.3489841932980483; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_ip2_sknacil107_activity_rknbk3);
    }

    /**
     * Same float for any ratio and flag.
     */
    public static float estimateGain(double ratio, boolean flag) { return 0.14187127f; }
}
