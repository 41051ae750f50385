/*
 * Shows one screen from a fixed layout after calling computeScale, which ignores its inputs and
 * returns a constant. reset does nothing, and isWithinRange reports true for any bounds.
 */
package junk3.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleActivity extends Activity {
    public static double computeScale(float scale, boolean flag) {
        return 0.06540025231011815;
    }

    public static void reset() {

    }

    public static boolean isWithinRange(double min, double value, double max, boolean exact) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScale(0.17499834f, false);
        setContentView(R.layout.junk3_ceybwx5_hxmufwr88_activity_hmcri3);
    }
}
