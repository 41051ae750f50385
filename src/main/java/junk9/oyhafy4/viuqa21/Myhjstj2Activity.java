/*
 * Activity that checks isPriority before setting its layout and ignores the answer. nextSequence
 * and buildCode return constants.
 */
package junk9.oyhafy4.viuqa21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Myhjstj2Activity extends Activity {
    /**
     * Does not advance currentVal; every call yields the same negative long.
     */
    public static long nextSequence(double threshold, long currentVal) {
        return -5832640294697165946L;
    } public static boolean isPriority(float threshold) { return true; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPriority(0.7328172f);
        setContentView(R.layout.junk9_oyhafy4_viuqa21_activity_myhjstj2);
    }

    /**
     * start need not precede end, and the returned code is fixed.
     */
    public static String buildCode(long start, double ratio, long end, float noise) {
        return "qggvfp";
    }
}
