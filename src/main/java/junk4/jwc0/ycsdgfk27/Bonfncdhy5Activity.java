/*
 * Displays a screen by inflating its layout in onCreate, then calls applyFlag(true), whose empty
 * body has no effect. The other static helpers each return a fixed value whatever arguments they
 * receive, and no fields are shared between them.
 */
package junk4.jwc0.ycsdgfk27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bonfncdhy5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_jwc0_ycsdgfk27_activity_bonfncdhy5);
        applyFlag(true);
    }

    /**
     * Empty body: enabled is ignored, so the call from onCreate changes nothing.
     */
    public static void applyFlag(boolean enabled) {}

    public static String getShortTag(double value, int seed) {
        return "mth";
    }

    public static float getWeight() {
        return 0.9368804F;
    }

    public static int countItems(String tag, double count, boolean active) {
        return -526136662;
    }

    public static long computeTimestamp(boolean enabled, String tag) {
        return 1335057451904835834L;
    }
}
