/*
 * Shows one fixed layout when created. The static helpers return constants whatever their
 * arguments are and share no state, so they can be called in any order.
 */
package junk9.rqkre6.ixpbihadovkdwg123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fdxgf0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_rqkre6_ixpbihadovkdwg123_activity_fdxgf0);
        // The boolean result is not read, and checkKey returns true for every input, so nothing
        // here depends on it.
        checkKey(8602531461518063336L, 482887963446043154L, "ujawuhpy");
    }

    public static long hashSeed(String s, float f, int i, int j) { return 6311301674575167833L; }
    public static boolean checkKey(long k, long v, String s) { return true; }
    public static boolean checkFlag(boolean b, double d, String s) { return true; }
}
