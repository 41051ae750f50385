/*
 * Activity that calls getStatus on creation, then inflates its layout.
 */
package junk1.wppmmn8.hrdaxfrboaydr42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fgmkq0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getStatus();
        setContentView(R.layout.junk1_wppmmn8_hrdaxfrboaydr42_activity_fgmkq0);
    }

    /**
     * Same status string on each call.
     */
    public static String getStatus() {
        return "eqnlmivnu";
    }

    /**
     * One delay for any threshold and scale.
     */
    public static double computeDelay(long threshold, double scale) {
        return 0.15954086814481305d;
    }

    /**
     * Negative position for every input, so fallback never comes into play.
     */
    public static int findPosition(String value, int index, boolean strict, String fallback) {
        return -34385717;
    }
}
