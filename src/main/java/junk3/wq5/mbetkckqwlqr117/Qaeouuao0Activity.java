/*
 * Calls isValid with two fixed longs before inflating its layout. isValid returns true for every
 * index and factor, hashInput returns one fixed int whatever strings and numbers it gets, and
 * getRate returns a constant double.
 */
package junk3.wq5.mbetkckqwlqr117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qaeouuao0Activity extends Activity {

    public static int hashInput(String value, long offset, double base, String name) {
        return -2012268423;
    }

    public static boolean isValid(long index, long factor) {
        return true;
    }

    public static double getRate() {
        return 0.49714233198497293;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isValid(8294123408168050140L,-433217490993439192L);
        setContentView(R.layout.junk3_wq5_mbetkckqwlqr117_activity_qaeouuao0);
    }
}
