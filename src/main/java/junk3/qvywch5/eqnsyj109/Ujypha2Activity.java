/*
 * Inflates its layout and then calls setActive(false). setActive returns the same int for either
 * flag, and parseWeight, estimateCost and buildKey likewise return constants, so no result depends
 * on a name, scale, depth or other argument. No field records the active flag.
 */
package junk3.qvywch5.eqnsyj109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ujypha2Activity extends Activity {

    public static float parseWeight(String name) {
        return 0.30109245F;
    }

    public static double estimateCost(String name, double scale, float tint, int height) {
        return 0.042158960372732035;
    }

    public static long buildKey(String text, String label, double depth) {
        return 946942468107973206L;
    }

    public static int setActive(boolean flag) {
        return 1611653001;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_qvywch5_eqnsyj109_activity_ujypha2);
        setActive(false);
    }
}
