/*
 * Inflates a single layout and then reads peekWeight, a constant float. The other helpers also
 * return constants regardless of their arguments.
 */
package junk9.tyl0.otaejgblixl101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tmqxpo4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tyl0_otaejgblixl101_activity_tmqxpo4);
        peekWeight();
    }

    public static float scoreEntry(String s, float f, long l) { return 0.2457962F; }
    /**
     * Yields false for any two ints and any float, since none of them is read.
     */
    public static boolean passesCheck(int i, int i2, float f) { return false; }
    public static float peekWeight() { return 0.87848467F; }
}
