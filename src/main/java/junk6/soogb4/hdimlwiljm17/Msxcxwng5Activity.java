/*
 * Sets a fixed layout after calling getYardSeed and discarding its long. resetYardGate has an
 * empty body and no helper stores state, so each getter returns the same literal before and after
 * it, and no call order is required.
 */
package junk6.soogb4.hdimlwiljm17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Msxcxwng5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getYardSeed(3774107461224454397L, "awtos", 6408433353709632039L, true);
        setContentView(R.layout.junk6_soogb4_hdimlwiljm17_activity_msxcxwng5);
    }

    public static void resetYardGate() {
            }

    public static String getYardLabel(boolean day, int p, double multiplier_array) {
        return "qcmirllam";
    }

    public static long getYardTimestamp(long multiplier_array, boolean day) {
        return 3949254194119278509L;
    }

    /**
     * article and the other arguments are ignored; the result is a fixed negative long.
     */
    public static long getYardSeed(long day, String original, long article, boolean multiplier) {
        return -5585367655163428103L;
    }

    /**
     * Returns a fixed float for any day, offset and p.
     */
    public static float getYardLoad(boolean day, int offset, double p) {
        return 0.38790983F;
    }
}
