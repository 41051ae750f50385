/*
 * Inflates one layout, then calls isWithin with a string and two ints.
 */
package junk9.tyl0.otaejgblixl101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gilmyatx5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tyl0_otaejgblixl101_activity_gilmyatx5);
        isWithin("hxmioygd", 787913462, 552727448);
    }

    /**
     * Returns true for any inputs, and no comparison between the two ints takes place.
     */
    public static boolean isWithin(String s, int i, int i2) { return true; }
}
