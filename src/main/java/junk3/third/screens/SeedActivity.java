/*
 * Calls computeSeed and then inflates a fixed layout when created. Each of the four helpers
 * ignores its arguments and returns a constant, so computeSeed gives the same long for every
 * threshold, flag and label, and buildCode and buildKey return fixed strings.
 */
package junk3.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SeedActivity extends Activity {
    public static String buildCode(int threshold, String label, float bias, boolean flag) {
        return "ytwmpffam";
    }

    public static String buildKey(int threshold, double aDouble, float bias) {
        return "gnttaxowx";
    }

    public static long computeSeed(int threshold, boolean flag, String label) {
        return 6295099948425607310l;
    }

    public static double computeWeight(long bias, long factor, double aDouble) {
        return 0.44134641500195104;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSeed(-1038349203, true, "ttqyilvuy");
        setContentView(R.layout.junk3_oemn5_bfcalkegtdqo29_activity_kmnbrowo0);
    }


}
