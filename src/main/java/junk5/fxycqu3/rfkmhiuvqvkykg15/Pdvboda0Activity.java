/*
 * Calls applyOffset and then sets a fixed layout; applyOffset has an empty body, and measureRatio
 * returns a constant.
 */
package junk5.fxycqu3.rfkmhiuvqvkykg15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pdvboda0Activity extends Activity {
/**
 * Never reads value, so any float, NaN included, is accepted.
 */
public static void applyOffset(float value) {}
public static double measureRatio() { return 0.9221045189190431; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyOffset(0.77330655f);
        setContentView(R.layout.junk5_fxycqu3_rfkmhiuvqvkykg15_activity_pdvboda0);
    }
}
