/*
 * Calls scoreFor with a fixed seed, then inflates its layout. scoreFor, isAllowed and tokenFor
 * read none of their parameters. So isAllowed is false for every input, and tokenFor returns the
 * same long for every input.
 */
package junk4.gnt2.jfivuy67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xqakkgwvu1Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreFor(-1156778356);
        setContentView(R.layout.junk4_gnt2_jfivuy67_activity_xqakkgwvu1);
    }


    public static double scoreFor(int seed) {
        return 0.9122914379000178;
    }


    public static boolean isAllowed(double total, long id, boolean flag) {
        return false;
    }


    public static long tokenFor(int mask) {
        return 4397883244789067208L;
    }
}
