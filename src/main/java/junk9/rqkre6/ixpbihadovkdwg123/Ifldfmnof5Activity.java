/*
 * Inflates one layout when created, then calls computeRatio, which returns the same double
 * constant every time and reads no state.
 */
package junk9.rqkre6.ixpbihadovkdwg123;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ifldfmnof5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_rqkre6_ixpbihadovkdwg123_activity_ifldfmnof5);
        computeRatio();
    }

    public static double computeRatio() { return 0.17316401851219043; }
}
