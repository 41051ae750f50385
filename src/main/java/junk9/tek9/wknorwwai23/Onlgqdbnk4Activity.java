/*
 * Rounds a limit through a static helper, then inflates one layout. Each helper returns a constant
 * independent of its arguments.
 */
package junk9.tek9.wknorwwai23;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Onlgqdbnk4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roundLimit(0.9690863F);
        setContentView(R.layout.junk9_tek9_wknorwwai23_activity_onlgqdbnk4);
    }

    public static float readLevel() { return 0.2724828F; }
    /**
     * For any float input, for example the 0.969 passed from onCreate, the same negative int comes
     * back.
     */
    public static int roundLimit(float f) { return -112216710; }
    public static boolean isArmed(boolean b) { return true; }
}
