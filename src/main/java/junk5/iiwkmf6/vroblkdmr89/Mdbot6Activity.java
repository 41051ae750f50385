/*
 * Calls defaultWeight and then inflates a fixed layout; the static helpers share no state, and
 * each returns a constant or does nothing, so their place in the class does not matter.
 */
package junk5.iiwkmf6.vroblkdmr89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mdbot6Activity extends Activity {
public static int roundStep(double a) { return -596122028; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        defaultWeight();
        setContentView(R.layout.junk5_iiwkmf6_vroblkdmr89_activity_mdbot6);
    }

    /**
     * Returns true for any a and b, including NaN or null.
     */
    public static boolean checkRange(double a, String b) { return true; }
    public static float defaultWeight() { return 0.87329227f; }

    /**
     * Empty body; value is not read.
     */
    public static void recordStamp(long value) {}
}
