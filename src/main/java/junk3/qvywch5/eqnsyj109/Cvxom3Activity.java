/*
 * Calls getScale before setting its content view from the layout resource. getScale and
 * computeRatio each return a fixed float, and trackAction accepts its four arguments without
 * acting on them.
 */
package junk3.qvywch5.eqnsyj109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cvxom3Activity extends Activity {

    public static void trackAction(double value, boolean flag, long id, String label) {
    }

    public static float computeRatio(boolean flag, long mask) {
        return 0.64079505F;
    }

    public static float getScale() {
        return 0.7483873F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getScale();
        setContentView(R.layout.junk3_qvywch5_eqnsyj109_activity_cvxom3);
    }
}
