/*
 * Shows one screen: onCreate passes two strings and two flags to applyTextFlags, whose body is
 * empty, and then inflates the layout.
 */
package junk4.skvomc0.jwitswia125;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pcbaid2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTextFlags("qrjunxrlfo", true, "minmlimig", true);
        setContentView(R.layout.junk4_skvomc0_jwitswia125_activity_pcbaid2);
    }

    public static int intForFloat(float first) {
        return -492331474;
    }

    public static float floatValue() {
        return 0.5143564f;
    }

    public static void applyTextFlags(String first, boolean second, String third, boolean fourth) {
    }
    /**
     * Returns a fixed float; the string is never read, so null is accepted.
     */
    public static float floatForTextInt(String first, int second) {
        return 0.34940344f;
    }

}
