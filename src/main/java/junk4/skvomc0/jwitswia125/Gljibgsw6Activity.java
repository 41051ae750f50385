/*
 * Shows one screen: onCreate calls longForText, discards the constant it returns and inflates the
 * layout. Each of the four helpers returns one fixed value no matter what arguments it gets, so
 * calling them in any order has the same outcome.
 */
package junk4.skvomc0.jwitswia125;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gljibgsw6Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        longForText("nentwpydm", 8161770068093755136l);
        setContentView(R.layout.junk4_skvomc0_jwitswia125_activity_gljibgsw6);
    }

    public static String stringForText(String first, boolean second) {
        return "syk";
    }

    public static int intForFloatText(float first, boolean second, String third) {
        return 1665398131;
    }
    public static int intForMixed(float first, int second, long third, String fourth) {
        return -51893824;
    }
    public static long longForText(String first, long second) {
        return 7601498186276246619l;
    }

}
