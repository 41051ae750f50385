/*
 * Inflates a fixed layout, then calls toLabel. Both conversions ignore the double they receive, so
 * toLabel yields one fixed string and toLongValue one fixed long for any input.
 */
package junk3.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ConversionActivity extends Activity {
    public static String toLabel(double aDouble) {
        return "afw";
    }

    public static long toLongValue(double aDouble) {
        return 2818314245239915120l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_oemn5_bfcalkegtdqo29_activity_fnyfxr5);
        toLabel(0.6775403914779436);
    }
}
