/*
 * Activity that calls describeState before setting its layout and drops the string. Each helper
 * returns a constant.
 */
package junk9.oyhafy4.viuqa21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dxyoueuqy3Activity extends Activity {
    /**
     * Returns true for any value and range, even a negative range.
     */
    public static boolean isInRange(double value, double range) {
        return true;
    } public static boolean isReady() { return false; }
    /**
     * Returns the same string whether active is true or false.
     */
    public static String describeState(boolean active) {
    return "ivsbftcnxt"; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeState(false);
        setContentView(R.layout.junk9_oyhafy4_viuqa21_activity_dxyoueuqy3);
    }
}
