/*
 * Computes a value through computeYield before setting its content view; both static helpers
 * return constants regardless of input.
 */
package junk1.clnro6.lcosfwdnqtyw51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jpolyarfw8Activity extends Activity {

    public static double computeYield(long input, String label, long limit, double name) {
        return 0.22086637453284008;
    }

    public static boolean checkLimit(String count, double input) {
        // Always false, whatever count string or input is passed, null included, so any caller
        // branching on it takes the false path.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        double ratio = computeYield((-7392223167108553417L), "qodhdlnwm", 1913042502229870138L, 0.5367249551916163);

        setContentView(R.layout.junk1_clnro6_lcosfwdnqtyw51_activity_jpolyarfw8);
    }

}
