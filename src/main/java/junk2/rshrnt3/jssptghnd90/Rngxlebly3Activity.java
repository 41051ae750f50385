/*
 * Shows a fixed layout as an activity, first calling computeStamp, whose double and two int
 * arguments have no bearing on the constant long it returns.
 */
package junk2.rshrnt3.jssptghnd90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rngxlebly3Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        computeStamp(0.438641802938862,
                        -841474861,
                        -1649887138);

        setContentView(R.layout.junk2_rshrnt3_jssptghnd90_activity_rngxlebly3);
    }

    public static long computeStamp(double value, int first, int second) {
        return -7938925486839138300L;
    }

    /**
     * Returns true for any value and token, null included, since neither is read.
     */
    public static boolean verifyToken(long value, String token) {
        return true ;
    }
}
