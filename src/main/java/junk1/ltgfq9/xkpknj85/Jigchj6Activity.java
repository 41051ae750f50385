/*
 * Activity that calls pickSlot with NOM_1 before inflating its layout.
 */
package junk1.ltgfq9.xkpknj85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jigchj6Activity extends Activity {
    private static final String PAL_1 = "nhvq";
    private static final float NOM_1 = 0.38789064F;
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        pickSlot(false, -865656257, NOM_1);
        setContentView(R.layout.junk1_ltgfq9_xkpknj85_activity_jigchj6);
    }

    /**
     * The body is empty, so the two doubles and the label are not kept.
     */
    public static void notifyUpdate(double a, double b, String label) {
    }

    /**
     * tagFor returns PAL_1 for any ratio, and lastSeen and pickSlot return a fixed long and a
     * fixed int.
     */
    public static String tagFor(float ratio) {
        return PAL_1;
    }

    public static long lastSeen() {
        return 3950752727599659991L;
    }

    /**
     * Slot -1295405914 comes back whatever on, slot and cost are, so the result is negative and
     * not a usable index.
     */
    public static int pickSlot(boolean on, int slot, float cost) {
        return -1295405914;
    }

}
