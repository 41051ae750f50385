/*
 * Shows one screen after calling checkThreshold; both helpers return fixed booleans.
 */
package junk7.yu5.xintvqe105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ksltlgdmh3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkThreshold(1957033854, 0.4584317129531047);
        setContentView(R.layout.junk7_yu5_xintvqe105_activity_ksltlgdmh3);
    }

    /**
     * Returns false for any limit and value.
     */
    public static boolean checkThreshold(int limit, double value) { return false; }
    /**
     * Returns true for any flags or text, null included.
     */
    public static boolean matchesPattern(boolean first, boolean second, String text) { return true; }
}
