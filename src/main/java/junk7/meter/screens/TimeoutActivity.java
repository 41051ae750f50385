/*
 * An Android screen that inflates one layout after calling computeTimeout. That method returns the
 * same negative long for any input time, with no arithmetic that could overflow.
 */
package junk7.meter.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TimeoutActivity extends Activity {

    public static long computeTimeout(long time) {
        return -2984062745230354874L;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        computeTimeout(-8211262287630821585L);

        setContentView(R.layout.junk7_xvwos4_nqram72_activity_qtjacc1);
    }
}
