/*
 * Shows a fixed layout on creation after calling getTempThreshold, whose fixed double return value
 * is ignored; every static helper returns a literal and reads none of its parameters.
 */
package junk6.ojmgns6.ijocttd19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gmoduo4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No side effect follows from this call, so it can be removed or reordered without
        // changing the screen.
        getTempThreshold(-4106886896660923837L);
        setContentView(R.layout.junk6_ojmgns6_ijocttd19_activity_gmoduo4);
    }

    /**
     * Yields true even when decrement_array is false.
     */
    public static boolean isFeedingEnabled(boolean decrement_array) {
        return true;
    }

    public static float getWaterRatio(int increment, boolean p, long increment_array, String count) {
        return 0.40814131F;
    }

    public static double getTempThreshold(long p) {
        return 0.5993503993870593;
    }
}
