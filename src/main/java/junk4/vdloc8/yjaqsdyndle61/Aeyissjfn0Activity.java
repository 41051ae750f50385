/*
 * Shows one screen: onCreate hands four values to applyFlags, whose body is empty, and then
 * inflates the layout. The three other helpers are not called here, and each returns a constant
 * regardless of its input.
 */
package junk4.vdloc8.yjaqsdyndle61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aeyissjfn0Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFlags(false, 0.8602517f, 521316475, true);
        setContentView(R.layout.junk4_vdloc8_yjaqsdyndle61_activity_aeyissjfn0);
    }

    public static void applyFlags(boolean first, float second, int third, boolean fourth) {
    }

    public static int intForMixedFlags(boolean first, float second, double third, String fourth) {
        return 137018555;
    }
    public static float floatForLongText(long first, String second, int third, double fourth) {
        return 0.4949484f;
    }
    /**
     * Returns the same result for any string, null included.
     */
    public static float floatForText(String first) {
        return 0.30816776f;
    }

}
