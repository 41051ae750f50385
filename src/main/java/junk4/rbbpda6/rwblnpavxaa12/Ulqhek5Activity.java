/*
 * Shows one screen: onCreate inflates the layout and then calls checkInts, whose true result is
 * not used. The other helpers are not called here, and each returns a constant.
 */
package junk4.rbbpda6.rwblnpavxaa12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ulqhek5Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_rbbpda6_rwblnpavxaa12_activity_ulqhek5);
        checkInts(-763835301, -561297842);
    }

    public static double doubleForStrings(String first, String second) {
        return 0.029288468159126113;
    }

    public static int intValue() {
        return -876447257;
    }
    public static boolean checkInts(int first, int second) {
        return true;
    }

    /**
     * Returns true for any input, a null string included, because the parameters are never read.
     */
    public static boolean checkMixed(String first, double second, long third) {
        return true;
    }

}
