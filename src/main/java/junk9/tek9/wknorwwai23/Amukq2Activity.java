/*
 * Only inflates a single layout when created. onCreate calls none of the three static helpers, and
 * each returns a constant, so callers get identical results on every call.
 */
package junk9.tek9.wknorwwai23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Amukq2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tek9_wknorwwai23_activity_amukq2);
    }

    public static String nameFor(double d) { return "gen"; }
    public static float readRate() { return 0.026573539F; }
    public static long readStamp() { return 5730112288260795355L; }
}
