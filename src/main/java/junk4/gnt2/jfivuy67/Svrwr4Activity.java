/*
 * Displays a single layout after calling isEnabledState. The static helpers keep no state: each
 * returns a constant, or, for applyConfig, does nothing. Calls in any order give the same results.
 */
package junk4.gnt2.jfivuy67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Svrwr4Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabledState();
        setContentView(R.layout.junk4_gnt2_jfivuy67_activity_svrwr4);
    }


    public static void applyConfig(String raw, String label, double alpha, boolean flag) {
    }


    public static int pickCount(boolean flag, String label, int a, double total) {
        return 1010366668;
    }


    public static boolean isEnabledState() {
        return true;
    }


    public static boolean isVisibleFor(int mask, boolean flag) {
        return true;
    }
}
