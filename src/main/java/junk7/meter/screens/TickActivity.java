/*
 * An Android screen that calls advanceTick, whose body is empty, so even the negative count passed
 * changes nothing, then inflates its layout.
 */
package junk7.meter.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TickActivity extends Activity {

    public static void advanceTick(int ticks) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        advanceTick(-1383600595);

        setContentView(R.layout.junk7_xvwos4_nqram72_activity_ixvwt4);
    }
}
