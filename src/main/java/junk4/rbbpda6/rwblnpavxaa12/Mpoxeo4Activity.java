/*
 * Shows one screen: onCreate passes three values to applyValues, whose body is empty, and then
 * inflates the layout.
 */
package junk4.rbbpda6.rwblnpavxaa12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpoxeo4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyValues(0.20908944238828142, false, "hmaoe");
        setContentView(R.layout.junk4_rbbpda6_rwblnpavxaa12_activity_mpoxeo4);
    }

    public static void applyValues(double first, boolean second, String third) {
    }

    /**
     * Always false, whatever the long and the strings hold, null strings included.
     */
    public static boolean checkStrings(long first, String second, String third) {
        return false;
    }

    /**
     * Returns the same constant for any double, NaN included.
     */
    public static long longForDouble(double first) {
        return 6748952999004280587l;
    }
    public static String stringForLong(long first, boolean second) {
        return "nfb";
    }

}
