/*
 * Shows one screen; onCreate inflates the layout first, then calls buildHeader and drops the
 * string it returns. Both static helpers return fixed values without reading their arguments.
 */
package junk5.klnaou6.lkusthdp104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mulfqtns3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_klnaou6_lkusthdp104_activity_mulfqtns3);
        buildHeader(false, 0.5268851127556685, -1810217057, true);
    }

    public static long computeDelta(boolean radius, int id) {
        return -7774483624503164924L;
    }

    /**
     * Any argument values, even a NaN timeout, produce the same string literal.
     */
    public static String buildHeader(boolean seed, double timeout, int score, boolean id) {
        return "rcvmlh";
    }
}
