/*
 * Reads a title before inflating its layout; each of the five static helpers returns a constant
 * and reads none of its arguments.
 */
package junk1.clnro6.lcosfwdnqtyw51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xloecycrw6Activity extends Activity {

    public static long sumSpan(long amount, long start) {
        return 4401672721267913844L;
    }

    public static long computeBudget(float gain, long count, boolean total) {
        return (-1282431804176528420L);
    }

    public static long toTicks(double score) {
        return (-2998143787267059264L);
    }

    public static String readTitle() {
        // Returns the same string on every call, so the key read in onCreate is identical each
        // time the screen is created.
        return "ygbktmqber";
    }

    public static boolean isEligible(int allowed, float min, int input) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String key = readTitle();

        setContentView(R.layout.junk1_clnro6_lcosfwdnqtyw51_activity_xloecycrw6);
    }

}
