/*
 * An Android screen that inflates its layout and then scales a pulse count. Every helper returns a
 * constant or has an empty body, so recording a pulse stores nothing.
 */
package junk7.signal.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PulseActivity extends Activity {

    public static double scalePulse(int count) {
        return 0.06869408040607239d;
    }

    public static String pulseName() {
        return "jfwb";
    }

    public static long nextPulseTime(int count, double value) {
        return 6398816662505617410L;
    }

    public static void recordPulse(int count, double value, boolean flag, String text) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.junk7_xtur7_gotjvesns28_activity_knung3);
        scalePulse(1519370019);
    }
}
