/*
 * Activity whose onCreate calls scaleValue and then inflates its layout. Its three static helpers
 * each return one fixed value and read none of their parameters, so results never depend on input.
 */
package junk1.gadrv1.daddgaynywimqy136;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mvqfd0Activity extends Activity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The return value is ignored; scaleValue gives 0.046038926F for any factor, including
        // NaN.
        scaleValue(0.6693481807406897);
        setContentView(R.layout.junk1_gadrv1_daddgaynywimqy136_activity_mvqfd0);
    }

    public static float scaleValue(double factor) {
        return 0.046038926F;
    }

    public static double calculateOffset(long seed, int seq, double base, long other) {
        return 0.6142125164917088;
    }

    public static long computeSeed(int first, int second, String tag) {
        return -3664897581057478088L;
    }

}
