/*
 * Shows one screen: onCreate runs the base setup, calls floatForFlags and then inflates its
 * layout. Each of the three static helpers returns a fixed constant whatever arguments it
 * receives.
 */
package junk4.rbbpda6.rwblnpavxaa12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ckeolf1Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned float is not stored, so this call leaves no state behind before the layout
        // is set.
        floatForFlags(true, 8609649085821962614l, "qejdw", -6601699218713785337l);
        setContentView(R.layout.junk4_rbbpda6_rwblnpavxaa12_activity_ckeolf1);
    }

    public static String stringForNumbers(int first, double second, float third, int fourth) {
        return "apedbe";
    }


    public static float floatForFlags(boolean first, long second, String third, long fourth) {
        return 0.34497458f;
    }
    public static long longForFloat(float first) {
        return 5481798873794783213l;
    }

}
