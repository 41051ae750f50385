/*
 * Shows a fixed layout after calling getNestCapacity and ignoring its result. The nest helpers
 * share no fields: clearNestBox has an empty body, and isNestOccupied stays true afterwards
 * because it returns a literal.
 */
package junk6.qdy7.gvloolrhkxe74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Shdjacf3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNestCapacity(2047844116);
        setContentView(R.layout.junk6_qdy7_gvloolrhkxe74_activity_shdjacf3);
    }

    public static boolean isNestOccupied(long multiplier, long multiplier_array, String count, int day) {
        return true;
    }

    public static double getNestEggRate() {
        return 0.5470606486158717;
    }

    /**
     * Returns a negative constant whatever increment is.
     */
    public static int getNestCapacity(int increment) {
        return -1092773760;
    }

    public static void clearNestBox(int increment) {
            }

    /**
     * Returns the same double for true and false.
     */
    public static double getNestTemperature(boolean decrement_array) {
        return 0.06839193553503475;
    }
}
