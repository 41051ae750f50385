/*
 * Shows one screen: onCreate calls longForIntDouble, which ignores both arguments and returns a
 * fixed long that is not kept, and then inflates the layout.
 */
package junk4.skvomc0.jwitswia125;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ksqpsh4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        longForIntDouble(2064979832, 0.28493941234348097);
        setContentView(R.layout.junk4_skvomc0_jwitswia125_activity_ksqpsh4);
    }

    public static long longForIntDouble(int first, double second) {
        return -5764322552056970398l;
    }

}
