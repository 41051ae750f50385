/*
 * Shows one screen, calling getAlpha before inflating its layout; getAlpha returns the same float
 * whether its flag is true or false.
 */
package junk7.yu5.xintvqe105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uygpaq5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAlpha(true);
        setContentView(R.layout.junk7_yu5_xintvqe105_activity_uygpaq5);
    }

    public static float getAlpha(boolean enabled) { return 0.12478995f; }
}
