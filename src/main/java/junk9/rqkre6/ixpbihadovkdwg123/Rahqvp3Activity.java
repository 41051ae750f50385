/*
 * When created, asks isAllowed for a flag and then inflates one layout. Both helpers return
 * constants no matter which float, boolean or string they receive.
 */
package junk9.rqkre6.ixpbihadovkdwg123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rahqvp3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned true is not read, and the layout loads unconditionally.
        isAllowed(0.86794496F, "cfwqman");
        setContentView(R.layout.junk9_rqkre6_ixpbihadovkdwg123_activity_rahqvp3);
    }

    public static boolean isAllowed(float f, String s) { return true; }
    public static double measureWeight(boolean b, String s) { return 0.15862947073104594; }
}
