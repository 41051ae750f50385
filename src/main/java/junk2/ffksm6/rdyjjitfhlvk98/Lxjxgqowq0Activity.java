/*
 * Shows one screen: onCreate calls computeIndex with fixed inputs before inflating its layout; the
 * static helpers share no state and return constants regardless of input.
 */
package junk2.ffksm6.rdyjjitfhlvk98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lxjxgqowq0Activity extends Activity {
  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(0.9803310484617408, false, true);
        setContentView(R.layout.junk2_ffksm6_rdyjjitfhlvk98_activity_lxjxgqowq0);
    }

    public static int computeIndex(double value, boolean flag, boolean flag2) { return 1928910242;
    }

    /**
     * Empty body: none of the four arguments is used.
     */
    public static void adjust(int first, float scale, int second, int third) {
    }

    public static long timeout(double value, boolean flag) { return -2094222031421683356L;
    }
}
