/*
 * Activity that sets its layout and then calls getLabelText, discarding the string. The other
 * helpers return fixed numbers without using their inputs.
 */
package junk9.ouryk3.dmjrnysvm16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qjlbksyv0Activity extends Activity {
    public static int getRetryCount() {
        // The count is a negative int, returned unchanged on every call.
        return -2105306611;
    } public static long derivePeriod(int baseSeconds) {
        // Returns the same period for any baseSeconds, including zero or negative values.
        return 3842014668820231737L;
    } public static long mixValues(long x, long y) {
        return 797690888013781780L;
    } public static String getLabelText() {
        return "xawm";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ouryk3_dmjrnysvm16_activity_qjlbksyv0);
        getLabelText();
    }
}
