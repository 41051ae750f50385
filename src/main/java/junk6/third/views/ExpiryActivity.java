/*
 * Calls isExpired, which always returns false, and ignores that result before inflating one fixed
 * layout. isDisabled always gives false and isEligible always true, while blendRatio and
 * scaleFactor return fixed doubles; none of them reads its parameters.
 */
package junk6.third.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ExpiryActivity extends Activity {
    public static boolean isDisabled(int i) {
        return false;
    }

    public static boolean isEligible(float f, int i, float f2) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExpired(-5474769644356582491L);
        setContentView(R.layout.junk6_lwxnk2_qivnc114_activity_wxrqqu3);
    }

    public static double blendRatio(double d, double d2, int i) {
        return 0.2853743447950272d;
    }

    public static double scaleFactor(float f, boolean z) {
        return 0.6308680203632854d;
    }

    public static boolean isExpired(long j) {
        return false;
    }
}
