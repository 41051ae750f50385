/*
 * Creates the screen by calling baseRate and then setting a fixed layout; computeDelay and
 * logEvent ignore their inputs, one returning a constant and the other doing nothing.
 */
package junk5.iiwkmf6.vroblkdmr89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nmrlxuqe5Activity extends Activity {
public static float baseRate() { return 0.19375223f; }
/**
 * Returns a negative long constant for every input.
 */
public static long computeDelay(boolean flag, String name, double rate) { return -7284583902974007250L; }
/**
 * Empty body, so nothing is written anywhere.
 */
public static void logEvent(String tag, String message, double value) {}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        baseRate();
        setContentView(R.layout.junk5_iiwkmf6_vroblkdmr89_activity_nmrlxuqe5);
    }
}
