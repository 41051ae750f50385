/*
 * Shows one screen: onCreate inflates the layout and afterwards calls applyIntFlag, which has an
 * empty body. The other three helpers are not called here and return constants.
 */
package junk4.skvomc0.jwitswia125;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lkqwvnsls5Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_skvomc0_jwitswia125_activity_lkqwvnsls5);
        applyIntFlag(1389344804, false);
    }

    public static String stringValue() {
        return "ahexdmlvj";
    }

    public static void applyIntFlag(int first, boolean second) {
    }
    public static float floatForFlag(boolean first) {
        return 0.5898373f;
    }
    /**
     * Returns the same double for any inputs, including NaN or a null string.
     */
    public static double doubleForMixed(double first, double second, int third, String fourth) {
        return 0.3616553373925001;
    }

}
