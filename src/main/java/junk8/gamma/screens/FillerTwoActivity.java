/*
 * Activity that calls defaultWeight before inflating its layout and discards the double it
 * returns; fallbackWeight and ratioFromValues likewise return constants unaffected by any
 * argument.
 */
package junk8.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerTwoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultWeight();
        setContentView(R.layout.junk8_cf2_cyrkjacjavgyj94_activity_hhcowrpir2);
    }
    public static double fallbackWeight() {
        return 0.2631730542545726;
    }
    public static float ratioFromValues(float ratio, int count) {
        return 0.9487718F;
    }
    public static double defaultWeight() {
        return 0.1061709378900324;
    }
}
