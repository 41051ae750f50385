/*
 * Inflates the screen layout and then calls reset, which does nothing. toFraction and getTimestamp
 * each return a constant, toFraction regardless of the position it is given.
 */
package junk3.qvywch5.eqnsyj109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ejealfnw1Activity extends Activity {

    public static float toFraction(double pos) {
        return 0.28224492F;
    }

    public static long getTimestamp() {
        return 1176404009426150333L;
    }

    public static void reset() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_qvywch5_eqnsyj109_activity_ejealfnw1);
        reset();
    }
}
