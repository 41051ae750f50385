/*
 * Shows its layout on creation and then calls scaleValue; the static readers return fixed numbers
 * or text and keep no state between calls.
 */
package junk1.clnro6.lcosfwdnqtyw51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iwrylsptc5Activity extends Activity {

    public static int readCount() {
        return (-1486818623);
    }

    public static double readRatio() {
        return 0.21374724642194665;
    }

    public static float scaleValue(float score) {
        // The score argument plays no part, so the 0.30713618f passed from onCreate still yields
        // this constant.
        return 0.40314323f;
    }

    public static double readWeight() {
        return 0.02965195582911251;
    }

    public static String formatLabel(double input) {
        return "pfuslmuh";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_clnro6_lcosfwdnqtyw51_activity_iwrylsptc5);

        final float chosen = scaleValue(0.30713618f);
    }

}
