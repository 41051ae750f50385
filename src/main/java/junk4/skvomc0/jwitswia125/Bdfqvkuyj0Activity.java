/*
 * Shows one screen: onCreate calls intForFloatLong, drops its constant result and inflates the
 * layout. None of the four static helpers reads its parameters: two have empty bodies and two
 * return fixed values.
 */
package junk4.skvomc0.jwitswia125;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bdfqvkuyj0Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intForFloatLong(0.025697649f, -5657903704071861016l, "bsch");
        setContentView(R.layout.junk4_skvomc0_jwitswia125_activity_bdfqvkuyj0);
    }

    public static boolean checkIntPair(int first, int second) {
        return true;
    }

    public static void applyDouble(double first) {
    }

    public static void applyMixed(double first, String second, boolean third) {
    }
    public static int intForFloatLong(float first, long second, String third) {
        return -410845639;
    }

}
