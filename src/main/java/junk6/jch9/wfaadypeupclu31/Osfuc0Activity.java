/*
 * Calls mixValues, then sets its layout; each static helper returns a constant, so isVisible
 * reports true for every id and includeZero does not change what mixValues returns.
 */
package junk6.jch9.wfaadypeupclu31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Osfuc0Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        mixValues(0.7644889783828067, "wrmqrutiao", true, 0.4762877373686918);
        setContentView(R.layout.junk6_jch9_wfaadypeupclu31_activity_osfuc0);
    }
    public static boolean isVisible(int id)
    {
        return true;
    }

    /**
     * The header string stays the same for any count and step, zero and negative step included.
     */
    public static String buildHeader(boolean outputVal, float minVal, long count, long step)
    {
        return "nmgrdpvt";
    }

    public static double mixValues(double amount1, String key, boolean includeZero, double adjustment)
    {
        return 0.12102682492684702;
    }
}
