/*
 * Shows one layout, then calls isQualified with a flag, a string and a long.
 */
package junk9.tyl0.otaejgblixl101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rwthrx1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tyl0_otaejgblixl101_activity_rwthrx1);
        isQualified(true, "ocmhqtwod", 7073410865935518624L);
    }

    /**
     * Answers true for every input, so no argument can make it return false.
     */
    public static boolean isQualified(boolean b, String s, long l) { return true; }
}
