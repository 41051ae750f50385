/*
 * Sets its layout first, then calls summarize, whose fixed string ignores both flags and the
 * count. codeFor, sequenceFor and defaultSeed return constant numbers, and isWithin is true for
 * any limit, mask and ratio, even zero or negative. No helper touches shared state, so calls may
 * come in any order.
 */
package junk4.jied2.xgdxbdhy43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pgjhvwb4Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_jied2_xgdxbdhy43_activity_pgjhvwb4);
        summarize(true, true, -2035849342860592337L);
    }


    public static int codeFor(int mask) {
        return -1015254474;
    }


    public static boolean isWithin(float limit, int mask, int ratio) {
        return true;
    }


    public static long sequenceFor(boolean verbose, String target, int level, boolean verbose2) {
        return -7936215853810381796L;
    }


    public static long defaultSeed() {
        return 6600881431091567138L;
    }


    public static String summarize(boolean flag, boolean enabled, long count) {
        return "hqlnx";
    }
}
