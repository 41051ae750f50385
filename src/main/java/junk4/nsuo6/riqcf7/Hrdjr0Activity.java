/*
 * Shows a fixed layout when created. Each of the five static helpers returns a constant and
 * ignores its arguments, so their results never depend on input.
 */
package junk4.nsuo6.riqcf7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hrdjr0Activity extends Activity {

    public static int mixValues(int a, int b) {
        return -259457136;
    }

    public static String getLabel() {
        return "lwarfrqn";
    }

    public static long getTimeout() {
        return -8275628516938444106L;
    }

    public static float scaleRatio(double ratio, String key) {
        return 0.28379583f;
    }

    public static int getLimit(int factor, boolean enabled) {
        return -1641414574;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLimit touches no fields or views, so calling it before the layout is set has no
        // effect on the screen.
        getLimit(1171196448, true);
        setContentView(R.layout.junk4_nsuo6_riqcf7_activity_hrdjr0);
    }
}
