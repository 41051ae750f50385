/*
 * Builds a state string through a static helper before inflating one layout. The five helpers
 * return fixed values and share no fields, so their call order has no effect.
 */
package junk9.tyl0.otaejgblixl101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hjulrx0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned string is dropped, so nothing from it reaches the layout.
        renderState(true, true, 8502958087088060L, true);
        setContentView(R.layout.junk9_tyl0_otaejgblixl101_activity_hjulrx0);
    }

    public static float sampleRate(double d, int i, long l) { return 0.43423748F; }
    public static int countRetries() { return -1214777391; }
    /**
     * Returns false for every string, null included, since the parameter is never read.
     */
    public static boolean checkFormat(String s) { return false; }
    public static String encodeTier(boolean b, boolean b2, double d, double d2) { return "edlbitowen"; }
    public static String renderState(boolean b, boolean b2, long l, boolean b3) { return "dcq"; }
}
