/*
 * Activity that calls getDuration during creation and inflates its layout; each of the static
 * helpers returns a constant, and they share no state.
 */
package junk1.varo2.viopykj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nnjvlltju3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDuration();
        setContentView(R.layout.junk1_varo2_viopykj20_activity_nnjvlltju3);
    }

    /**
     * Same cost for every base and adjustment.
     */
    public static double estimateCost(double base, int adjustment) {
        return 0.2761432837276203d;
    }

    /**
     * Negative constant count, the same on each call.
     */
    public static int getCount() {
        return -1050693490;
    }

    public static String getLabel() {
        return "ectanttr";
    }

    /**
     * Fixed duration returned on every call.
     */
    public static long getDuration() {
        return 4668671670867403208L;
    }

    /**
     * Same stamp for any name and any pair of flags.
     */
    public static long computeStamp(String name, boolean strict, boolean flag) {
        return 7622742461020224852L;
    }
}
