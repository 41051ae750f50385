/*
 * Sets its layout first and then calls buildLabel, which returns one string literal whether the
 * flag is true or false.
 */
package junk5.fxycqu3.rfkmhiuvqvkykg15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pynbbxyd1Activity extends Activity {
public static String buildLabel(boolean flag) { return "staylxu"; }
/**
 * Returns a constant that interval and multiplier do not affect, so zero or negative inputs give
 * the same result.
 */
public static double scaleValue(long interval, double multiplier) { return 0.16445339613332344; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_fxycqu3_rfkmhiuvqvkykg15_activity_pynbbxyd1);
        buildLabel(true);
    }
}
