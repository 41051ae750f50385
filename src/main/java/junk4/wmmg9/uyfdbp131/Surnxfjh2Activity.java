/*
 * Shows one screen: onCreate only runs the framework setup and inflates the layout. record has an
 * empty body, and computeRate returns a fixed double for any float.
 */
package junk4.wmmg9.uyfdbp131;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Surnxfjh2Activity extends Activity {

    public static void record(double d, double d2, double d3) {
    }

    public static double computeRate(float f) {
        return 0.08703086363887413;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_wmmg9_uyfdbp131_activity_surnxfjh2);
    }
}
