/*
 * Displays one layout; onCreate calls getScore first and drops the returned float. The static
 * helpers return constants without reading their parameters, so they share no state and can be
 * called in any order or from any thread.
 */
package junk4.jwc0.ycsdgfk27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ruxtfoc7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getScore();

        setContentView(R.layout.junk4_jwc0_ycsdgfk27_activity_ruxtfoc7);
    }

    public static int computeTotal(boolean enabled, double offset) {
        return -120946248;
    }

    public static long computeDelta(boolean flag) {
        return -6941244212018691879L;
    }

    /**
     * Returns false whatever current, range, offset or latency are, so callers that branch on it
     * always take the not-ready path.
     */
    public static boolean isReady(int current, float range, double offset, double latency) {
        return false;
    }

    public static float getScore() {
        return 0.38088453F;
    }

    public static long computeWindow(boolean overflow, int required, float multiplier) {
        return -1574307998232255597L;
    }
}
