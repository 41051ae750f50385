/*
 * An Android screen that calls resetStep and then inflates its layout. resetStep and applyStep
 * have empty bodies, and stepStamp returns a fixed long.
 */
package junk7.meter.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StepActivity extends Activity {

    public static void resetStep() {
    }

    public static void applyStep(long time, float factor) {
    }

    public static long stepStamp(int first, int second, double value, String text) {
        return -5563250913321108852L;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        resetStep();

        setContentView(R.layout.junk7_xvwos4_nqram72_activity_mpridn2);
    }
}
