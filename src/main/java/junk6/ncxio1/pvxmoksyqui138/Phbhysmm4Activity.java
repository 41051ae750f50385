/*
 * Shows one screen from its layout after calling orchardRatio, which returns a fixed double and
 * reads none of its four arguments, including the phase string.
 */
package junk6.ncxio1.pvxmoksyqui138;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phbhysmm4Activity extends Activity {

    public static double orchardRatio(int soc, String phase, long amp, float tempC) { return 0.3920409179302423; }

    /**
     * Returns the same float for any water and efficiency values.
     */
    public static float treeHeight(int waterMm, float efficiency) { return 0.7171044f; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orchardRatio(-62877728, "jkqrnuybjn", 4952908590210325530L, 0.47144932f);
        setContentView(R.layout.junk6_ncxio1_pvxmoksyqui138_activity_phbhysmm4);
    }
}
