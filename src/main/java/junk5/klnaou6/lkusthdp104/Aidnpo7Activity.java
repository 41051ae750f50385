/*
 * Shows one screen; onCreate calls buildKey with literal arguments, discards the int it returns,
 * then inflates the layout. Each of the four static helpers ignores its parameters and returns its
 * own fixed int or long, with no fields involved.
 */
package junk5.klnaou6.lkusthdp104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aidnpo7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildKey("pxlldnnm", -3724492004911242644L, true, true);
        setContentView(R.layout.junk5_klnaou6_lkusthdp104_activity_aidnpo7);
    }

    /**
     * Nothing is combined from the parameters; every call yields one constant int.
     */
    public static int buildKey(String timeout, long factor, boolean key, boolean enabled) {
        return 1607228595;
    }

    /**
     * A null label causes no exception since it is never read.
     */
    public static long computeSeed(float seed, double id, float base, String label) {
        return 8402167933896999357L;
    }

    public static long computeTimeout(int score, boolean id, boolean offset) {
        return -2013142562384923185L;
    }

    public static int computeCount(double score) {
        return -289504445;
    }
}
