/*
 * An Android screen that reads a counter rate and then inflates its layout. Its helpers ignore
 * their arguments, returning fixed values or doing nothing.
 */
package junk7.meter.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CounterActivity extends Activity {

    /**
     * Reports not ready for every value, text and pair of flags.
     */
    public static boolean isCounterReady(double value, String text, boolean first, boolean second) {
        return false;
    }

    public static void resetCounter(double value, boolean flag, int count) {
    }

    public static float readCounterRate(int first, float factor, int second) {
        return 0.43644178f;
    }

    public static long countEvents(int first, float factor, int second, String text) {
        return 7990731027669280853L;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        readCounterRate(-821909629, 0.039018035f, 1226207525);
        setContentView(R.layout.junk7_xvwos4_nqram72_activity_dmxuk3);
    }
}
