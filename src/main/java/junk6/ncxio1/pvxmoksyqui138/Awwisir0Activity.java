/*
 * Shows one screen from its layout, then calls tractorSpeed, whose constant float is not kept;
 * startTractor has an empty body and is not called here.
 */
package junk6.ncxio1.pvxmoksyqui138;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Awwisir0Activity extends Activity {

    public static float tractorSpeed() { return 0.49922162f; }

    public static void startTractor(boolean enabled, long speed, boolean err) { }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_ncxio1_pvxmoksyqui138_activity_awwisir0);
        tractorSpeed();
    }
}
