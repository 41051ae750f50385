/*
 * Shows a fixed layout when created. isRunning, getDuration and getMultiplier each return a
 * constant, so their results never vary with their inputs.
 */
package junk4.okxk6.ovmcropf48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Feqsjn0Activity extends Activity {

    public static boolean isRunning() {
        return true;
    }

    public static long getDuration(float delta, long offset, int tenths) {
        return 8314018773470445760L;
    }

    public static float getMultiplier(int threshold) {
        return 0.54644406f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A negative threshold is handled the same as any other value, since the argument is
        // ignored.
        getMultiplier(-126162985);
        setContentView(R.layout.junk4_okxk6_ovmcropf48_activity_feqsjn0);
    }
}
