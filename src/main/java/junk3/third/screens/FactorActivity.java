/*
 * Shows one screen from a fixed layout after calling adjustFactor. Every static helper ignores its
 * parameters: adjustFactor, scaleRatio and getIndex return constants, and isValid returns true for
 * any label, flag or number, including a null label.
 */
package junk3.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FactorActivity extends Activity {
    public static float adjustFactor(float weight, long bias) {
        return 0.47527987f;
    }

    public static double scaleRatio(double ratio) {
        return 0.24909910273380131;
    }

    public static boolean isValid(String label, boolean flag, float language, double bonus) {
        return true;
    }

    public static int getIndex(long bias) {
        return -919086296;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFactor(0.30037367f, -4530569469441801810l);
        setContentView(R.layout.junk3_oemn5_bfcalkegtdqo29_activity_gwnrqc3);
    }
}
