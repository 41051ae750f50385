/*
 * Mixes two ints through a static helper before inflating one layout. Each helper returns a
 * constant or does nothing, independent of its inputs.
 */
package junk9.rqkre6.ixpbihadovkdwg123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wlenamgvv4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mixValue returns the same negative long for any pair of ints, so (1, 2) and the pair
        // passed here give equal results, and the value is dropped.
        mixValue(230968052, 320723478);
        setContentView(R.layout.junk9_rqkre6_ixpbihadovkdwg123_activity_wlenamgvv4);
    }

    public static double scaleValue(double d) { return 0.33182363870168685; }
    public static long mixValue(int i, int j) { return -9091884530599925578L; }
    public static String pickLabel(String s, boolean b, boolean b2, String s2) { return "ietcph"; }
    /**
     * Empty body, so no offset is stored anywhere.
     */
    public static void applyOffset(int i, float f, float f2) {}
}
