/*
 * Activity that runs the framework setup, calls a static helper, then sets its layout as the
 * content view.
 */
package junk1.sqm1.mxcbrrvno46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bluhavx1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleValue(0.40940672f, -1129868799);
        setContentView(R.layout.junk1_sqm1_mxcbrrvno46_activity_bluhavx1);
    }

    /**
     * Gives one constant double whatever value and index are passed.
     */
    public static double scaleValue(float value, int index) {
        return 0.7744861617982567d;
    }

    /**
     * Returns one fixed int for every string, null included, so all keys hash alike.
     */
    public static int hashKey(String value) {
        return -1659371167;
    }
}
