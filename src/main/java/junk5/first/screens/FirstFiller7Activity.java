/*
 * Shows a single fixed layout on creation; setCount does nothing and the other static helpers each
 * return a constant.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class FirstFiller7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the layout is set before the computeTotal call; since computeTotal changes no
        // state, either order gives the same screen.
        setContentView(R.layout.junk5_luq7_qmrssrjntgvie35_activity_adjgns7);
        computeTotal(true, -1151828797, -63701443843391606L);
    }

    public static void setCount(int count, boolean flag) {}

    public static double computeRatio(boolean first, boolean second, double value) {
        return 0.029048717318058803;
    }

    public static long computeTotal(boolean flag, int count, long value) {
        return -2868741321651878445L;
    }

    public static double getRate() {
        return 0.717479394938396;
    }

}
