/*
 * Calls notifyChange with a float, a string and an int, then inflates one layout. Both helpers
 * have empty bodies, so neither call has any effect.
 */
package junk9.tyl0.otaejgblixl101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kqinjh2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyChange(0.6388443F, "sbkukjyyo", -1375762084);
        setContentView(R.layout.junk9_tyl0_otaejgblixl101_activity_kqinjh2);
    }

    public static void notifyChange(float f, String s, int i) {}
    public static void adjustWindow(float f, int i) {}
}
